/*
 * Carries a quote for a symbol through Android Parcels. Bid and ask are kept both as display
 * strings and as BigDecimal values, alongside a spread string, a timestamp and an optional
 * previous bid.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class QuoteModel(
    val symbol: String,
    val bid: String,
    val ask: String,
    val bidValue: BigDecimal,
    val askValue: BigDecimal,
    val spread: String,
    val datetime: Date,
    val prevBidValue: BigDecimal?
) : Parcelable {

    /**
     * Reads strings and serialized objects in the same order writeToParcel writes them, and any
     * mismatch would make the casts fail.
     */
    constructor(parcel: Parcel) : this(
        symbol = parcel.readString().orEmpty(),
        bid = parcel.readString().orEmpty(),
        ask = parcel.readString().orEmpty(),
        bidValue = parcel.readSerializable() as BigDecimal,
        askValue = parcel.readSerializable() as BigDecimal,
        spread = parcel.readString().orEmpty(),
        datetime = parcel.readSerializable() as Date,
        prevBidValue = parcel.readSerializable() as BigDecimal?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(bid)
        parcel.writeString(ask)
        parcel.writeSerializable(bidValue)
        parcel.writeSerializable(askValue)
        parcel.writeString(spread)
        parcel.writeSerializable(datetime)
        // writeSerializable accepts null, so a missing previous bid comes back as null through the
        // nullable cast in the Parcel constructor.
        parcel.writeSerializable(prevBidValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuoteModel> {
        override fun createFromParcel(parcel: Parcel): QuoteModel {
            return QuoteModel(parcel)
        }

        override fun newArray(size: Int): Array<QuoteModel?> {
            return arrayOfNulls(size)
        }
    }
}
