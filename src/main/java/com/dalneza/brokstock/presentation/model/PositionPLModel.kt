/*
 * Pairs a position id with its profit as a Parcelable value. writeToParcel writes the id as a long
 * and then the profit as a serialized BigDecimal, and the Parcel constructor reads them back in
 * that order via CREATOR. equals and hashCode cover both fields; BigDecimal equality is
 * scale-sensitive, so profits of 5.0 and 5.00 are unequal.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class PositionPLModel(
    val positionId: Long,
    val profit: BigDecimal
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PositionPLModel) return false

        if (positionId != other.positionId) return false
        if (profit != other.profit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = positionId.hashCode()
        result = 31 * result + profit.hashCode()
        return result
    }

    /**
     * Must read the long first and then the serialized BigDecimal, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(positionId)
        parcel.writeSerializable(profit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionPLModel> {
        override fun createFromParcel(parcel: Parcel): PositionPLModel {
            return PositionPLModel(parcel)
        }

        override fun newArray(size: Int): Array<PositionPLModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PositionPLModel(positionId=$positionId, profit=$profit)"
    }

}
