/*
 * Describes a required document that can pass between Android components as a Parcelable and
 * compares by value. writeToParcel and CREATOR must agree on field order: two strings, then a
 * string list, read back in that same order.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

class RequiredDocEntity(
    val imageUrl: String,
    val title: String,
    val alternatives: List<String>?
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android framework looks for it
         * when unparcelling.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<RequiredDocEntity> {
            override fun createFromParcel(source: Parcel): RequiredDocEntity {
                return RequiredDocEntity(
                    imageUrl = source.readString()!!,
                    title = source.readString()!!,
                    alternatives = source.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<RequiredDocEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(imageUrl)
        writeString(title)
        // Parcel writes a null list as a marker that createStringArrayList reads back as null, so
        // a missing alternatives list stays null rather than empty.
        writeStringList(alternatives)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredDocEntity) return false

        if (imageUrl != other.imageUrl
            || title != other.title
            || alternatives != other.alternatives
        ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (alternatives?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RequiredDocEntity(imageUrl=$imageUrl, title=$title, alternatives=$alternatives)"
    }
}
