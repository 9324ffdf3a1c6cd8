/*
 * Holds a target screen with optional button title, section and close key, and writes itself to a
 * Parcel by hand. writeToParcel writes a presence flag with the screen's enum name, then the three
 * strings. CREATOR.createFromParcel must read the same fields in the same order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class TargetScreenModel(
    val screen: Screen?,
    val buttonTitle: String? = null,
    val section: String? = null,
    val closeKey: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetScreenModel> =
            object : Parcelable.Creator<TargetScreenModel> {
                override fun createFromParcel(`in`: Parcel): TargetScreenModel {
                    // A flag of 1 means an enum name follows; valueOf throws if that name matches
                    // no Screen constant.
                    val screen = if (`in`.readInt() != 0) Screen.valueOf(`in`.readString()!!) else null
                    val buttonTitle = `in`.readString()
                    val section = `in`.readString()
                    val closeKey = `in`.readString()

                    return TargetScreenModel(screen, buttonTitle, section, closeKey)
                }

                override fun newArray(size: Int): Array<TargetScreenModel?> {
                    return arrayOfNulls<TargetScreenModel>(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 with no name lets a null screen round-trip.
        if (screen != null) {
            parcel.writeInt(1)
            parcel.writeString(screen.name)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(buttonTitle)
        parcel.writeString(section)
        parcel.writeString(closeKey)
    }
}
