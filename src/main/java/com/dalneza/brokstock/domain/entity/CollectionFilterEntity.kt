/*
 * A filter choice made of an id and a title that can be passed in an Android Parcel; writeToParcel
 * writes the id and then the title, and CREATOR reads them back in that same order, so the two
 * must change together.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CollectionFilterEntity(val id: Int, val title: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionFilterEntity> = object : Parcelable.Creator<CollectionFilterEntity> {
            // The !! throws if the parcel held a null title.
            override fun createFromParcel(source: Parcel): CollectionFilterEntity =
                CollectionFilterEntity(source.readInt(), source.readString()!!)
            override fun newArray(size: Int): Array<CollectionFilterEntity?> = arrayOfNulls(size)
        }
    }
}
