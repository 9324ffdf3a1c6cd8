/*
 * Holds an instrument's short title, an optional full title, a display title and an icon path, and
 * moves them across Parcels. The fields are written and read as strings in declaration order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class InstrumentModel(
    private val title: String,
    val fullTitle: String?,
    val displayTitle: String,
    val icoPath: String
) : Parcelable {
    /**
     * Reads back in the order writeToParcel wrote. Only fullTitle may be null; any other null
     * string throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(writer: Parcel, fl: Int) {
        writer.writeString(title)
        writer.writeString(fullTitle)
        writer.writeString(displayTitle)
        writer.writeString(icoPath)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstrumentModel> {
            override fun createFromParcel(reader: Parcel) = InstrumentModel(reader)
            override fun newArray(size: Int): Array<InstrumentModel?> = arrayOfNulls(size)
        }
    }
}
