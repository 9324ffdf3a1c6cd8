/*
 * Wraps an integer error code from a pending-order update so that Gson can map it from the JSON
 * key "code" and Android can pass it between components as a Parcelable;
 * ERROR_INPUT_DATA_VALIDATION and ERROR_STOP_LEVELS_OR_PRICE are the known values of that code.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An error for the update pending order request.
 */
data class UpdatePendingOrderNetworkError(

    @SerializedName("code")
    val code: Int

) : Parcelable {

    /**
     * Writes only the code, so createFromParcel must read back exactly one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {


        @JvmField
        val  CREATOR: Parcelable.Creator<UpdatePendingOrderNetworkError> =
            object : Parcelable.Creator<UpdatePendingOrderNetworkError> {
                override fun createFromParcel(source: Parcel?): UpdatePendingOrderNetworkError {
                    return UpdatePendingOrderNetworkError(source!!.readInt())
                }

                override fun newArray(size: Int): Array<UpdatePendingOrderNetworkError?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Error code: input data validation error.
         */
        const val ERROR_INPUT_DATA_VALIDATION = 1

        /**
         * Error code: wrong stop levels or price.
         */
        const val ERROR_STOP_LEVELS_OR_PRICE = 3
    }
}
