/*
 * Carries a promo gift's title, icon path, recent OHLC bars, difference and optional status
 * through Android Parcels. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: three strings, a bar count followed by each bar, the serialized
 * difference, then a presence flag and the status name.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import java.math.BigDecimal

data class PromoGiftStockModel(
    val title: String,
    val displayTitle: String?,
    val icoPath: String,
    val lastBars: List<OhlcBarEntity>,
    val difference: BigDecimal,
    val status: PromoGiftStatus?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        title = parcel.readString().orEmpty(),
        displayTitle = parcel.readString(),
        icoPath = parcel.readString().orEmpty(),
        lastBars = mutableListOf<OhlcBarEntity>().apply {
            // The count written first tells the loop exactly how many bars to read, and a count of
            // 0 leaves the list empty.
            repeat(parcel.readInt()) {
                add(OhlcBarEntity.CREATOR.createFromParcel(parcel))
            }
        },
        difference = parcel.readSerializable() as BigDecimal,
        status = if (parcel.readInt() != 0) PromoGiftStatus.valueOf(parcel.readString().orEmpty()) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(displayTitle)
        parcel.writeString(icoPath)
        parcel.writeInt(lastBars.size)
        lastBars.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeSerializable(difference)
        // A 1 or 0 flag comes before the status, so a null status is read back as null; the
        // constant is stored by name, and valueOf throws on read if no constant matches that name.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoGiftStockModel> {
        override fun createFromParcel(parcel: Parcel): PromoGiftStockModel {
            return PromoGiftStockModel(parcel)
        }

        override fun newArray(size: Int): Array<PromoGiftStockModel?> {
            return arrayOfNulls(size)
        }
    }
}
