/*
 * Carries one position's cost, together with its daily and all profit, across Android Parcel
 * boundaries. writeToParcel writes the id, then the nested profit fields, then the cost. The
 * private parcel constructor reads them back in that same order, so the two must change together.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PositionsInfoPositionCostModel(
    val positionId: Long,
    val profit: PositionsInfoProfitModel,
    val cost: BigDecimal
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        PositionsInfoProfitModel.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as BigDecimal
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(positionId)
        // The profit is written inline with no class header. That is why the constructor reads it
        // through PositionsInfoProfitModel.CREATOR directly instead of using readParcelable.
        profit.writeToParcel(parcel, 0)
        parcel.writeSerializable(cost)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PositionsInfoPositionCostModel> {
        override fun createFromParcel(parcel: Parcel): PositionsInfoPositionCostModel {
            return PositionsInfoPositionCostModel(parcel)
        }

        override fun newArray(size: Int): Array<PositionsInfoPositionCostModel?> {
            return arrayOfNulls(size)
        }
    }
}
