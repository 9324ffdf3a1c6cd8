/*
 * Parcelable holder for a single CollectionsTargetModel that parcels itself entirely through that
 * model's own writer and creator.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

class BannerModel(
    val target: CollectionsTargetModel
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flags are not passed on. createFromParcel reads the same bytes back through
        // CollectionsTargetModel.CREATOR, so the two sides must stay in step.
        target.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<BannerModel> {
        override fun createFromParcel(source: Parcel): BannerModel {
            return BannerModel(CollectionsTargetModel.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<BannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
