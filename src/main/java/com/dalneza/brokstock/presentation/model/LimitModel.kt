/*
 * Holds a currency, a commission, min and max bounds and a minimum commission amount, and moves
 * them across Parcels. All five are nullable and written with writeSerializable. The Parcel
 * constructor reads them back in the same order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

data class LimitModel(
    var currency: Currency?,
    var commission: BigDecimal?,
    var min: BigDecimal?,
    var max: BigDecimal?,
    private var commissionMinAmount: BigDecimal?
) : Parcelable {

    /**
     * readSerializable returns null for a field that was written as null, so each cast is to a
     * nullable type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Currency?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(writer: Parcel, fl: Int) {
        writer.writeSerializable(currency)
        writer.writeSerializable(commission)
        writer.writeSerializable(min)
        writer.writeSerializable(max)
        writer.writeSerializable(commissionMinAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitModel> {
            override fun createFromParcel(reader: Parcel) = LimitModel(reader)
            override fun newArray(size: Int): Array<LimitModel?> = arrayOfNulls(size)
        }
    }
}
