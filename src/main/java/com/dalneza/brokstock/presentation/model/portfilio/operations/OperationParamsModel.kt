/*
 * Parcels a titled list of operation parameters by writing the title, then the list size, then
 * each parameter, and rebuilds the model by reading in that same order.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import android.os.Parcel
import android.os.Parcelable

data class OperationParamsModel(
    val title: String,
    val params: List<OperationParamType>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(params.size)
        params.forEach {
            // writeParcelable also stores each item's class name, which lets the reader pick the
            // matching subclass CREATOR.
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperationParamsModel> {
        override fun createFromParcel(parcel: Parcel): OperationParamsModel =
            OperationParamsModel(
                parcel.readString()!!,
                mutableListOf<OperationParamType>().let { list ->
                    var count = parcel.readInt()
                    // Reads back exactly as many items as the count written earlier, and a count
                    // of zero gives an empty list.
                    while (count != 0) {
                        list.add(
                            parcel.readParcelable(OperationParamsModel::class.java.classLoader)!!
                        )
                        count--
                    }
                    list
                })

        override fun newArray(size: Int) = arrayOfNulls<OperationParamsModel>(size)
    }
}
