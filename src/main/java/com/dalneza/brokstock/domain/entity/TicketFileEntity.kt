/*
 * Describes a ticket attachment and makes it Parcelable so it can travel between Android
 * components. The Parcel constructor and writeToParcel must handle the same four fields in the
 * same order: thumbnail, url, the isImage marker and value, then fileName. Any change to one side
 * needs the same change on the other.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TicketFileEntity(val thumbnail: String,
                            val url: String?,
                            var isImage: Boolean?,
                            var fileName: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(url)
        // A presence marker precedes the value of the nullable flag
        if (isImage != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isImage!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketFileEntity> {
            override fun createFromParcel(parcel: Parcel): TicketFileEntity {
                return TicketFileEntity(parcel)
            }

            override fun newArray(size: Int): Array<TicketFileEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
