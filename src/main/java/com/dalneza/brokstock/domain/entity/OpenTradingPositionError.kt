/*
 * Carries an error reply for opening a trading position: a numeric code, optional ask and bid
 * strings and an optional message. The four fields go to a Parcel in declaration order, and
 * CREATOR reads them back in that same order.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OpenTradingPositionError(
    @SerializedName(value = "code")
    val code: Int,
    @SerializedName(value = "ask")
    val ask: String?,
    @SerializedName(value = "bid")
    val bid: String?,
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(ask)
        parcel.writeString(bid)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the creator that Android looks up by that name, and it
     * also holds the values that code is compared against.
     */
    companion object CREATOR : Parcelable.Creator<OpenTradingPositionError> {
        const val ERROR_INPUT_DATA_VALIDATION = 1
        const val ERROR_REQUOTE = 2
        const val ERROR_STOP_LEVELS_OR_PRICE = 3
        const val ERROR_LACK_OF_FUNDS = 4
        const val ERROR_MARKET_IS_CLOSED = 5
        const val ERROR_TRADE_REQUEST_PLACED = 6
        const val ERROR_GENERAL = 10

        override fun createFromParcel(parcel: Parcel): OpenTradingPositionError {
            return OpenTradingPositionError(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OpenTradingPositionError?> {
            return arrayOfNulls(size)
        }
    }
}
