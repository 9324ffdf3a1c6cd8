/*
 * Describes a promotional banner: its id, its colours and image URL as strings, its title, body
 * text and the target screen it leads to. All of these are written field by field into a Parcel.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PromoBannerModel(
    val id: Long,
    val backgroundColor: String,
    val textColor: String,
    val imageUrl: String,
    val title: String,
    val text: String,
    val target: TargetScreenModel
) : Parcelable {
    /**
     * Each string is read with !!, so a null string slot throws here. The reads must follow the
     * exact order writeToParcel uses, ending with the nested target.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TargetScreenModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(text)
        // The target is written inline without a class header, so the constructor restores it by
        // calling TargetScreenModel.CREATOR on the same parcel.
        target.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoBannerModel> {
        override fun createFromParcel(parcel: Parcel): PromoBannerModel {
            return PromoBannerModel(parcel)
        }

        override fun newArray(size: Int): Array<PromoBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
