/*
 * Parcels a promo option's icon path, title and description as three strings, read back in the
 * order they are written.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PromoOptionModel(
    val iconPath: String,
    val title: String,
    val description: String
) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty string through orEmpty, so the non-null
     * properties always get a value.
     */
    constructor(parcel: Parcel) : this(
        iconPath = parcel.readString().orEmpty(),
        title = parcel.readString().orEmpty(),
        description = parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconPath)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoOptionModel> {
        override fun createFromParcel(parcel: Parcel): PromoOptionModel {
            return PromoOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<PromoOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
