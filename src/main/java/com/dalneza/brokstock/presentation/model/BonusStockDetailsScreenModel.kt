/*
 * Parcelable screen model combining title, description and disclaimer texts with a
 * TargetScreenModel and a nested BonusStockDetailsModel. The nested models are written into the
 * same parcel by their own writers and read back by their creators. Reading must therefore follow
 * the write order: three strings, then the target, then the details.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BonusStockDetailsScreenModel(
    val title: String,
    val description: String,
    val disclaimer: String?,
    val targetScreen: TargetScreenModel,
    val bonusStockDetailsModel: BonusStockDetailsModel
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // The disclaimer may be null, and writeString and readString carry the null through.
        dest.writeString(disclaimer)
        targetScreen.writeToParcel(dest, 0)
        bonusStockDetailsModel.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<BonusStockDetailsScreenModel> {
        override fun createFromParcel(source: Parcel): BonusStockDetailsScreenModel {
            return BonusStockDetailsScreenModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    TargetScreenModel.CREATOR.createFromParcel(source),
                    BonusStockDetailsModel.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<BonusStockDetailsScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
