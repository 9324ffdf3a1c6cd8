/*
 * Carries a subcategory's numeric id and title and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel have to handle the fields in the same order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class SymbolSubCategoryModel(
    val id: Long,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The order is id, then title. The reader reads in exactly this order, so adding a
            // field means changing both sides together.
            writeLong(id)
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SymbolSubCategoryModel> =
            object : Parcelable.Creator<SymbolSubCategoryModel> {
                override fun createFromParcel(parcel: Parcel): SymbolSubCategoryModel =
                    SymbolSubCategoryModel(
                        parcel.readLong(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<SymbolSubCategoryModel?> =
                    arrayOfNulls(size)
            }
    }
}
