/*
 * Holds a total cost and a list of per-order cost models as one Parcelable value. writeToParcel
 * writes the cost, then the list size, then each order inline. The Parcel constructor reads the
 * same sequence and rebuilds the list in its original order. Equality compares the cost, and then
 * the lists element by element in order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class PositionsInfoOrdersUpdatesModel(
    private val cost: BigDecimal,
    private val orders: List<PositionsInfoOrderCostModel>
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PositionsInfoOrdersUpdatesModel) return false

        if (cost != other.cost) return false
        if (orders != other.orders) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cost.hashCode()
        result = 31 * result + orders.hashCode()
        return result
    }


    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        mutableListOf<PositionsInfoOrderCostModel>().apply {
            // The range end is evaluated once, so the count is read before any element. With two
            // orders, the parcel holds the cost, then 2, then each order's long and BigDecimal; a
            // count of 0 gives an empty list.
            for (i in 0 until parcel.readInt()) {
                add(PositionsInfoOrderCostModel.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(cost)
        parcel.writeInt(orders.size)
        orders.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionsInfoOrdersUpdatesModel> {
        override fun createFromParcel(parcel: Parcel): PositionsInfoOrdersUpdatesModel {
            return PositionsInfoOrdersUpdatesModel(parcel)
        }

        override fun newArray(size: Int): Array<PositionsInfoOrdersUpdatesModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PositionsInfoOrdersUpdatesModel(cost=$cost, orders=$orders)"
    }


}
