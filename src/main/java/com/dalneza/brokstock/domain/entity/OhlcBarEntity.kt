/*
 * Holds one price bar: a timestamp plus open, high, low and close, and lets it pass through an
 * Android Parcel. A Parcel stores values by position, so writeToParcel and CREATOR must use the
 * same order.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class OhlcBarEntity(
    val datetime: Long,
    val open: Double,
    val high: Double,
    val low: Double,
    val close: Double
) : Parcelable {
    /**
     * Writes the timestamp first, then open, high, low and close. CREATOR reads them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(datetime)
            writeDouble(open)
            writeDouble(high)
            writeDouble(low)
            writeDouble(close)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OhlcBarEntity> {
            // The constructor arguments are read by position, so changing only one side's order
            // would silently swap the prices.
            override fun createFromParcel(parcel: Parcel) = OhlcBarEntity(
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )

            override fun newArray(size: Int): Array<OhlcBarEntity?> = arrayOfNulls(size)
        }
    }
}
