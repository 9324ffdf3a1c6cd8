/*
 * Carries a declined document's image URL, title and decline reason, and lets Android pass it
 * between components as a Parcelable.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class DeclinedDocEntity(
        val imageUrl : String,
        val title : String,
        val declineReason : String
) : Parcelable {
        /**
         * Reads the three strings in the same order writeToParcel writes them; a null read fails
         * with a NullPointerException through !!.
         */
        constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(imageUrl)
                writeString(title)
                writeString(declineReason)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DeclinedDocEntity> = object : Parcelable.Creator<DeclinedDocEntity> {
                        override fun createFromParcel(source: Parcel): DeclinedDocEntity = DeclinedDocEntity(source)
                        override fun newArray(size: Int): Array<DeclinedDocEntity?> = arrayOfNulls(size)
                }
        }
}
