/*
 * Describes one deal drawn on a chart and lets Android pass it in a Parcel. writeToParcel writes
 * the fields in a fixed order, and the nested Creator reads them back in exactly that order, so
 * the two must change together. The companion exposes CREATOR, which ChartDealModelList also calls
 * to read each entry.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency
import java.util.Date

data class ChartDealModel(
    private val action: Int,
    val digits:Int,
    val priceOpen: BigDecimal,
    val volume: BigDecimal,
    val date: Date,
    val positionId: Long,
    val isHedge: Boolean,
    val priceCurrency: Currency?
) : Parcelable {

    /**
     * An action of 0 means buy; any other value counts as not buy.
     */
    fun isBuy(): Boolean = action == 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        parcel.writeInt(digits)
        parcel.writeSerializable(priceOpen)
        parcel.writeSerializable(volume)
        parcel.writeSerializable(date)
        parcel.writeLong(positionId)
        // The flag is written as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isHedge) 1 else 0)
        parcel.writeSerializable(priceCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : android.os.Parcelable.Creator<ChartDealModel> {
        override fun createFromParcel(parcel: Parcel): ChartDealModel {
            return ChartDealModel(
                action = parcel.readInt(),
                digits = parcel.readInt(),
                priceOpen = parcel.readSerializable() as BigDecimal,
                volume = parcel.readSerializable() as BigDecimal,
                date = parcel.readSerializable() as Date,
                positionId = parcel.readLong(),
                isHedge = parcel.readInt() != 0,
                priceCurrency = parcel.readSerializable() as Currency?
            )
        }

        override fun newArray(size: Int): Array<ChartDealModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ChartDealModel> = Creator()
    }

}
