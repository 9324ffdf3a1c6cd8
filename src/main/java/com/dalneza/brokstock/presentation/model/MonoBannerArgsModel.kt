/*
 * Parcelable arguments for a banner. writeToParcel writes the fields in a fixed order, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class MonoBannerArgsModel(
        val id: Long,
        val text: String,
        val bgUrl: String?,
        val selectedFilter: Int?,
        val buttonTitle: String?,
        val target: CollectionsTargetModel?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(text)
        parcel.writeString(bgUrl)
        // A nullable Int is written as a presence flag: 0 for null, or 1 followed by the value.
        // For example, selectedFilter 5 writes 1 and then 5.
        if (selectedFilter == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(selectedFilter)
        }
        parcel.writeString(buttonTitle)
        if (target == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The target writes its own fields inline, so the reader rebuilds it directly with
            // CollectionsTargetModel.CREATOR after checking the flag.
            target.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonoBannerArgsModel> = object : Parcelable.Creator<MonoBannerArgsModel> {
            override fun createFromParcel(source: Parcel): MonoBannerArgsModel = MonoBannerArgsModel(
                source.readLong(),
                source.readString()!!,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() ,
                source.readString(),
                if (source.readInt() == 0) null else CollectionsTargetModel.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<MonoBannerArgsModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
