/*
 * Links an account id to a profit amount and makes the pair Parcelable.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class ProfitAdapterModel(
    val accountId: Long,
    val profit: BigDecimal
) : Parcelable {

    /**
     * Reads the long, then the BigDecimal, mirroring writeToParcel. readSerializable returns a
     * nullable Any, so the cast throws if that slot holds null or another type.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(accountId)
        parcel.writeSerializable(profit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfitAdapterModel> {
        override fun createFromParcel(parcel: Parcel): ProfitAdapterModel {
            return ProfitAdapterModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfitAdapterModel?> {
            return arrayOfNulls(size)
        }
    }
}
