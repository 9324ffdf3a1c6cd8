/*
 * Parcelable card record with an id, a Status, name, pan and optional cardHolder and
 * expirationDate strings. Status, cardHolder and expirationDate are private to the class.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CardModel(
    val id: Long,
    private val status: Status,
    val name: String,
    val pan: String,
    private val cardHolder: String?,
    private val expirationDate: String?
) : Parcelable {

    /**
     * Only a constant's name is parceled, so valueOf must find that same name when the card is
     * read back.
     */
    enum class Status {
        NEW, CONFIRMED, REFUSED, UNKNOWN
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The status is stored by name and restored with Status.valueOf, which throws
        // IllegalArgumentException if the string matches no constant.
        dest.writeString(status.name)
        dest.writeString(name)
        dest.writeString(pan)
        dest.writeString(cardHolder)
        dest.writeString(expirationDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardModel> = object : Parcelable.Creator<CardModel> {
            override fun createFromParcel(parcel: Parcel) = CardModel(
                id = parcel.readLong(),
                status = Status.valueOf(parcel.readString()),
                name = parcel.readString(),
                pan = parcel.readString(),
                cardHolder = parcel.readString(),
                expirationDate = parcel.readString()
            )
            override fun newArray(size: Int): Array<CardModel?> = arrayOfNulls(size)
        }
    }
}
