/*
 * Holds one closed trading deal and makes it Parcelable by hand: symbol and titles, volume,
 * optional action, prices, totals, a reason code and two optional currencies. writeToParcel and
 * CREATOR.createFromParcel walk the same field sequence, so adding or reordering a field means
 * changing both together. BigDecimal and Currency values travel as Serializable, while the
 * nullable action is an int presence flag followed by its enum name.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Currency

data class ClosedDealModel(
    val id: Long,
    val symbol: String,
    val displayTitle: String?,
    val fullTitle: String?,
    val iconUrl: String,
    val volume: BigDecimal,
    val action: PortfolioOperationAction?,
    val entry: Int,
    val time: Long,
    val price: BigDecimal,
    val pricePosition: BigDecimal,
    val digits: Int,
    val total: BigDecimal,
    val storage: BigDecimal,
    val commission: BigDecimal,
    val reason: Int,
    val accountCurrency: Currency?,
    val priceCurrency: Currency?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ClosedDealModel> {
        // Deal reasons
        const val REASON_CLOSED = 0x00
        const val REASON_TAKE_PROFIT = 0x04
        const val REASON_STOP_LOSS = 0x03
        const val REASON_STOP_OUT = 0x05

        /**
         * A flag of 0 gives a null action; otherwise valueOf resolves the stored name and throws
         * IllegalArgumentException if it matches no PortfolioOperationAction constant.
         */
        override fun createFromParcel(parcel: Parcel): ClosedDealModel {
            return ClosedDealModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt().let { if (it != 0) PortfolioOperationAction.valueOf(parcel.readString()!!) else null },
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as Currency?,
                parcel.readSerializable() as Currency?
            )
        }

        override fun newArray(size: Int): Array<ClosedDealModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(symbol)
        parcel.writeString(displayTitle)
        parcel.writeString(fullTitle)
        parcel.writeString(iconUrl)
        // Java serialization keeps each BigDecimal's scale, and createFromParcel restores it with
        // a plain cast.
        parcel.writeSerializable(volume)
        if (action != null) {
            parcel.writeInt(1)
            parcel.writeString(action.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(entry)
        parcel.writeLong(time)
        parcel.writeSerializable(price)
        parcel.writeSerializable(pricePosition)
        parcel.writeInt(digits)
        parcel.writeSerializable(total)
        parcel.writeSerializable(storage)
        parcel.writeSerializable(commission)
        parcel.writeInt(reason)
        // A null currency is written as a serialized null, which readSerializable returns as null,
        // so the nullable casts on read hold.
        parcel.writeSerializable(accountCurrency)
        parcel.writeSerializable(priceCurrency)
    }
}
