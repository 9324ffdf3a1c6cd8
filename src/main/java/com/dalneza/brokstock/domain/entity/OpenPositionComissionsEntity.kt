/*
 * Holds one commission tier and moves it through an Android Parcel. The tier is a volume limit
 * with an optional percentage and an optional absolute fee. writeToParcel writes the three
 * BigDecimals as Serializable values in a fixed order, and CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class OpenPositionComissionsEntity(
    val maxVolume: BigDecimal, // Объем, до которого применяется комиссия
    val commissionPercent: BigDecimal?, //Комиссия в процентах
    val commissionAmount: BigDecimal? //Комиссия в абсолютном значении
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(maxVolume)
        parcel.writeSerializable(commissionPercent)
        parcel.writeSerializable(commissionAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenPositionComissionsEntity> {
        override fun createFromParcel(parcel: Parcel): OpenPositionComissionsEntity {
            // The first value is cast as non-null to match maxVolume, while the other two may come
            // back null.
            return OpenPositionComissionsEntity(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<OpenPositionComissionsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
