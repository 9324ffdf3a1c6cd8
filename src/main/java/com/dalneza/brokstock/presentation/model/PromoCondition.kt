/*
 * Holds one promo condition's title, optional description and integer progress, and makes them
 * Parcelable.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PromoCondition(
    val title: String,
    val description: String?,
    val progress: Int
) : Parcelable {
    /**
     * Only the description may be null. The title uses !! and throws if its slot was null. The
     * reads follow the write order: title, then description, then progress.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoCondition> {
        override fun createFromParcel(parcel: Parcel): PromoCondition {
            return PromoCondition(parcel)
        }

        override fun newArray(size: Int): Array<PromoCondition?> {
            return arrayOfNulls(size)
        }
    }
}
