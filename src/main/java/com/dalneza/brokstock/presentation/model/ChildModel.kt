/*
 * Holds a child entry and makes it Parcelable by hand. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order, because a Parcel is read back strictly in sequence.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ChildModel(
    val id: Long?,
    val icoPath: String,
    val target: CollectionsTargetModel,
    val collectionId: String,
    val kind: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChildModel> {
        override fun createFromParcel(parcel: Parcel): ChildModel {
            return ChildModel(
                parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                parcel.readString()!!,
                CollectionsTargetModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChildModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(icoPath)
        // The target's fields are written inline, so createFromParcel reads them at this same
        // position through CollectionsTargetModel.CREATOR.
        target.writeToParcel(parcel, 0)
        parcel.writeString(collectionId)
        parcel.writeString(kind)
    }
}
