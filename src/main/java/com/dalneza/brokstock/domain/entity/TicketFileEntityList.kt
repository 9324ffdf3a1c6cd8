/*
 * Wraps a list of ticket attachments so the whole list can be passed as one Parcelable.
 * writeToParcel writes the list's size and then each element in its own parcel form. The
 * constructor reads that count and rebuilds that many elements through TicketFileEntity.CREATOR.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TicketFileEntityList(
    val list: List<TicketFileEntity>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            mutableListOf<TicketFileEntity>().apply {
                // An empty list writes a size of 0, so repeat runs zero times and the list stays
                // empty.
                repeat(parcel.readInt()) { add(TicketFileEntity.CREATOR.createFromParcel(parcel)) }
            }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketFileEntityList> {
            override fun createFromParcel(parcel: Parcel): TicketFileEntityList {
                return TicketFileEntityList(parcel)
            }

            override fun newArray(size: Int): Array<TicketFileEntityList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
