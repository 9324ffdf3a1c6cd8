/*
 * Holds the display and trading data for one symbol and flattens it into a Parcel field by field.
 * writeToParcel writes nine values in declaration order, and createFromParcel rebuilds the object
 * by reading them back in that same order, so the two sequences must change together. Strings use
 * writeString, while Date and Currency go through writeSerializable.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Currency
import java.util.Date

data class SymbolTradingModel(
    val name: String,
    val fullTitle: String?,
    val displayTitle: String?,
    val icoPath: String?,
    val category: String?,
    val digits: Int,
    val tradeStart: Date?,
    val allowTrade: Boolean,
    val currency: Currency?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(fullTitle)
            writeString(displayTitle)
            writeString(icoPath)
            writeString(category)
            writeInt(digits)
            writeSerializable(tradeStart)
            // Parcel gets the Boolean as an int, 1 for true and 0 for false. The reader maps any
            // nonzero value back to true.
            writeInt(if (allowTrade) 1 else 0)
            writeSerializable(currency)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SymbolTradingModel> =
            object : Parcelable.Creator<SymbolTradingModel> {
                override fun createFromParcel(parcel: Parcel): SymbolTradingModel =
                    SymbolTradingModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readSerializable() as Date?,
                        parcel.readInt() != 0,
                        parcel.readSerializable() as Currency?
                    )

                override fun newArray(size: Int): Array<SymbolTradingModel?> =
                    arrayOfNulls(size)
            }
    }
}
