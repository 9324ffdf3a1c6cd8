/*
 * Pairs an order id with its cost as a Parcelable value whose fields are both private.
 * writeToParcel writes the id as a long and then the cost as a serialized BigDecimal, and the
 * Parcel constructor reads them back in that order. PositionsInfoOrdersUpdatesModel keeps a list
 * of these and writes each one inline.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class PositionsInfoOrderCostModel(
    private val orderId: Long,
    private val cost: BigDecimal
) : Parcelable {

    /**
     * The comparison is scale-sensitive on cost, so 2.5 and 2.50 make unequal models. This carries
     * over to list equality in PositionsInfoOrdersUpdatesModel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PositionsInfoOrderCostModel) return false

        if (orderId != other.orderId) return false
        if (cost != other.cost) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + cost.hashCode()
        return result
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeSerializable(cost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionsInfoOrderCostModel> {
        override fun createFromParcel(parcel: Parcel): PositionsInfoOrderCostModel {
            return PositionsInfoOrderCostModel(parcel)
        }

        override fun newArray(size: Int): Array<PositionsInfoOrderCostModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PositionsInfoOrderCostModel(orderId=$orderId, cost=$cost)"
    }


}
