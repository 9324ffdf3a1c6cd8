/*
 * Holds a daily and an all profit amount and writes them to a Parcel as two serialized BigDecimal
 * values, daily first.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PositionsInfoProfitModel(
    val daily: BigDecimal,
    val all: BigDecimal
) : Parcelable {

    /**
     * Reads must follow the write order. Both fields share a type, so swapping the reads would
     * quietly exchange daily and all without failing.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal
    ) {
    }

    /**
     * PositionsInfoPositionCostModel calls this method in the middle of its own parcel, so adding
     * fields here shifts everything it reads after the profit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(daily)
        parcel.writeSerializable(all)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PositionsInfoProfitModel> {
        override fun createFromParcel(parcel: Parcel): PositionsInfoProfitModel {
            return PositionsInfoProfitModel(parcel)
        }

        override fun newArray(size: Int): Array<PositionsInfoProfitModel?> {
            return arrayOfNulls(size)
        }
    }
}
