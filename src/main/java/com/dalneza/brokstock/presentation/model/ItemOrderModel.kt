/*
 * Holds a title, a subtitle and a list of strings, and moves them across Parcels in declaration
 * order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ItemOrderModel(val title: String, val subTitle: String, val items: List<String>) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(writer: Parcel, fl: Int) {
        writer.writeString(title)
        writer.writeString(subTitle)
        writer.writeStringList(items)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemOrderModel> {
            override fun createFromParcel(reader: Parcel) = ItemOrderModel(reader)
            override fun newArray(size: Int): Array<ItemOrderModel?> = arrayOfNulls(size)
        }
    }
}
