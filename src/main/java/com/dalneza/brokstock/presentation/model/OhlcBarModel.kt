/*
 * Carries one OHLC price bar (open, high, low and close prices) plus an absent flag, and can
 * travel through Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, because a Parcel is read back in exactly the order it was written.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class OhlcBarModel(
    val date: Date,
    val open: Double,
    val high: Double,
    val low: Double,
    val close: Double,
    val absent: Boolean = false,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The date goes in as a Serializable, so createFromParcel must read it first and cast it
        // back to Date.
        dest.writeSerializable(date)
        dest.writeDouble(open)
        dest.writeDouble(high)
        dest.writeDouble(low)
        dest.writeDouble(close)
        // A Parcel stores this Boolean as an Int: 1 for true, 0 for false; on reading, any nonzero
        // value means true.
        dest.writeInt(if (absent) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OhlcBarModel> = object : Parcelable.Creator<OhlcBarModel> {
            // Reads the fields in the order writeToParcel wrote them; if the two orders differ,
            // the values land in the wrong fields with no error.
            override fun createFromParcel(parcel: Parcel): OhlcBarModel {
                return OhlcBarModel(
                    date = parcel.readSerializable() as Date,
                    open = parcel.readDouble(),
                    high = parcel.readDouble(),
                    low = parcel.readDouble(),
                    close = parcel.readDouble(),
                    absent = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OhlcBarModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
