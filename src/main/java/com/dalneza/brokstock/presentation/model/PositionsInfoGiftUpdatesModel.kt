/*
 * Bundles a cost with a PositionsInfoProfitModel into one Parcelable value. writeToParcel writes
 * the cost as a serialized BigDecimal and then lets profit write its own fields right after it.
 * The Parcel constructor reads the cost and then hands the same parcel to
 * PositionsInfoProfitModel.createFromParcel, so both sides must stay in step. Equality and hashing
 * combine both fields.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class PositionsInfoGiftUpdatesModel(
    val cost: BigDecimal,
    val profit: PositionsInfoProfitModel
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PositionsInfoGiftUpdatesModel) return false

        if (cost != other.cost) return false
        if (profit != other.profit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cost.hashCode()
        result = 31 * result + profit.hashCode()
        return result
    }


    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        PositionsInfoProfitModel.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(cost)
        // No class name is written before the nested fields and the flags are passed as 0, so the
        // reader must already know the nested type.
        profit.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionsInfoGiftUpdatesModel> {
        override fun createFromParcel(parcel: Parcel): PositionsInfoGiftUpdatesModel {
            return PositionsInfoGiftUpdatesModel(parcel)
        }

        override fun newArray(size: Int): Array<PositionsInfoGiftUpdatesModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PositionsInfoGiftUpdatesModel(cost=$cost, profit=$profit)"
    }


}
