/*
 * Describes a redirect as an optional URL and an optional collections target, and parcels both.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class RedirectModel(
    val url: String?,
    val target: CollectionsTargetModel?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        url = parcel.readString(),
        target = if (parcel.readInt() != 0) CollectionsTargetModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // A 1 or 0 flag tells the Parcel constructor whether target data follows; on 0 it skips
        // createFromParcel and sets target to null, which keeps the reads aligned.
        if (target != null) {
            parcel.writeInt(1)
            target.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedirectModel> {
        override fun createFromParcel(parcel: Parcel): RedirectModel {
            return RedirectModel(parcel)
        }

        override fun newArray(size: Int): Array<RedirectModel?> {
            return arrayOfNulls(size)
        }
    }
}
