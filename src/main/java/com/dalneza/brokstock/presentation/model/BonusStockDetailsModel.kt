/*
 * Parcelable details model holding title strings, icoPath, a list of OhlcBarEntity bars, a
 * BigDecimal difference and an available flag. A Parcel is read by position, so writeToParcel and
 * createFromParcel must handle these fields in exactly the same order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import java.math.BigDecimal

data class BonusStockDetailsModel(
    val title: String,
    val displayTitle: String?,
    val icoPath: String,
    val lastBars: List<OhlcBarEntity>,
    val difference: BigDecimal,
    val available: Boolean

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(displayTitle)
        dest.writeString(icoPath)
        // The bar count is written first so createFromParcel knows how many OhlcBarEntity records
        // to read back. An empty list writes 0, and no bars are read for it.
        dest.writeInt(lastBars.size)
        lastBars.forEach {
            it.writeToParcel(dest, 0)
        }
        // The BigDecimal goes through Java serialization, which keeps its scale. It is read back
        // with readSerializable and cast.
        dest.writeSerializable(difference)
        // The flag is stored as 1 or 0 and decoded as true for any nonzero value.
        dest.writeInt((if (available) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<BonusStockDetailsModel> {
        override fun createFromParcel(source: Parcel): BonusStockDetailsModel {
            return BonusStockDetailsModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    ArrayList<OhlcBarEntity>().apply {
                        // Reads the count written before the bars, then exactly that many bars,
                        // which leaves the parcel positioned at the difference field.
                        repeat(source.readInt()) {
                            this.add(OhlcBarEntity.CREATOR.createFromParcel(source))
                        }
                    },
                    source.readSerializable() as BigDecimal,
                    source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BonusStockDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
