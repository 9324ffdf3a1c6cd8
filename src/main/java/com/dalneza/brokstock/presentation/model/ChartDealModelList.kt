/*
 * Parcels a list of chart deals by writing the list size followed by each deal, and rebuilds the
 * list by reading that count and calling ChartDealModel.CREATOR once per entry.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ChartDealModelList(val list: List<ChartDealModel>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = this.list
        parcel.writeInt(list.size)
        // Each entry gets flags 0, and ChartDealModel's writer does not read the flags.
        list.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : android.os.Parcelable.Creator<ChartDealModelList> {
        override fun createFromParcel(parcel: Parcel): ChartDealModelList {
            var count = parcel.readInt()
            val list = ArrayList<ChartDealModel>(count)
            // Counts down from the stored size, so a stored 0 returns an empty list without
            // reading any further.
            while (count != 0) {
                list.add(ChartDealModel.CREATOR.createFromParcel(parcel))
                count--
            }
            return ChartDealModelList(list)
        }

        override fun newArray(size: Int): Array<ChartDealModelList?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ChartDealModelList> = Creator()
    }

}
