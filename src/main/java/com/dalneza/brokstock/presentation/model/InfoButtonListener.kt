/*
 * Pairs a title and a text for an info button, with a click hook that subclasses can override, and
 * writes both strings to a Parcel.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

open class InfoButtonListener(
    val title: String,
    val text: String
) : Parcelable {
    /**
     * The base class does nothing on click.
     */
    open fun onClick() {}

    override fun describeContents(): Int = 0

    override fun writeToParcel(writer: Parcel, fl: Int) {
        writer.writeString(title)
        writer.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoButtonListener> {
            // Always builds the base class, so an object read back from a Parcel has the empty
            // onClick. The !! throws if either string was stored as null.
            override fun createFromParcel(reader: Parcel) = InfoButtonListener(
                reader.readString()!!,
                reader.readString()!!
            )

            override fun newArray(size: Int): Array<InfoButtonListener?> = arrayOfNulls(size)
        }
    }
}
