/*
 * Holds a dialog's title, text, button label and text alignment, and writes itself to a Parcel by
 * hand. writeToParcel writes the three strings, then a presence flag and the alignment's enum
 * name. createFromParcel reads them back in that exact order, so any new field must go in the same
 * place in both.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class TitleTextDialogModel(
        val title: String? = null,
        val text: String? = null,
        val buttonText: String? = null,
        val textAlignment: TextAligment? = null
) : Parcelable {
    /**
     * The lowercase value is kept private and is not read in this file; parceling uses the
     * constant's name instead.
     */
    enum class TextAligment constructor(private val value: String) {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center");

        companion object
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleTextDialogModel> =
            object : Parcelable.Creator<TitleTextDialogModel> {
                override fun createFromParcel(`in`: Parcel): TitleTextDialogModel {
                    val title = `in`.readString()
                    val text = `in`.readString()
                    val buttonText = `in`.readString()

                    // Flag 0 means a null alignment with no name after it; otherwise valueOf
                    // rebuilds the constant from its name.
                    val textAlignment = if (`in`.readInt() != 0) TextAligment.valueOf(
                        `in`.readString()!!
                    ) else null

                    return TitleTextDialogModel(title, text, buttonText, textAlignment)
                }

                override fun newArray(size: Int): Array<TitleTextDialogModel?> {
                    return arrayOfNulls<TitleTextDialogModel>(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(buttonText)

        if (textAlignment != null) {
            parcel.writeInt(1)
            parcel.writeString(textAlignment.name)
        } else {
            parcel.writeInt(0)
        }
    }
}
