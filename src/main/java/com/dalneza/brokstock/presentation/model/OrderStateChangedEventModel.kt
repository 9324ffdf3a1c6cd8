/*
 * Pairs an event type string with its EventDataModel payload and makes the pair Parcelable. The
 * type string is written first, and then the payload writes itself. createFromParcel reads them
 * back in that order, using EventDataModel.CREATOR for the payload, so both sides must keep this
 * sequence.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class OrderStateChangedEventModel(
        val type: String,
        val data: EventDataModel
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        data.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<OrderStateChangedEventModel> {

        override fun createFromParcel(parcel: Parcel) = OrderStateChangedEventModel(parcel.readString(), EventDataModel.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<OrderStateChangedEventModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStateChangedEventModel> = Creator()
    }
}
