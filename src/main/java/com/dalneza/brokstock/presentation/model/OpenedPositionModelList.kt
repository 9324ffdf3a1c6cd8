/*
 * Wraps a list of positions as one Parcelable by writing the item count and then each item's
 * fields inline.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OpenedPositionModelList(
    val list: List<OpenedPositionModel>
): Parcelable {

    companion object CREATOR : Parcelable.Creator<OpenedPositionModelList> {
        override fun createFromParcel(parcel: Parcel): OpenedPositionModelList {
            // The count is decremented to zero, so a count of 3 reads exactly three models back to
            // back.
            var size = parcel.readInt()
            val list = ArrayList<OpenedPositionModel>(size)
            while (size != 0) {
                list.add(OpenedPositionModel.CREATOR.createFromParcel(parcel))
                size--
            }
            return OpenedPositionModelList(list)
        }

        override fun newArray(size: Int): Array<OpenedPositionModelList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            // Items carry no per-item header, so the reader must call OpenedPositionModel's
            // creator directly, in order.
            it.writeToParcel(parcel, 0)
        }
    }
}
