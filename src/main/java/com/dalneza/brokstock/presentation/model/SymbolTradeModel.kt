package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Lists the trade modes a symbol can be in, each with its own camel-case mode string, and makes
 * the enum Parcelable.
 */
enum class SymbolTradeModel(val mode: String) : Parcelable {
    COMMON("common"),
    BUY_ONLY("buyOnly"),
    SELL_ONLY("sellOnly"),
    BUY_ONLY_EXISTED("buyOnlyExisted"),
    SELL_ONLY_EXISTED("sellOnlyExisted"),
    BUY_SELL_DISABLED("buySellDisabled"),
    TRADE_STOPPED("tradesStopped");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, not mode, so BUY_ONLY goes out as "BUY_ONLY". createFromParcel
        // passes it to valueOf, which throws IllegalArgumentException on an unknown name, so
        // renaming a constant breaks parcels written before the rename.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SymbolTradeModel> =
            object : Parcelable.Creator<SymbolTradeModel> {
                override fun createFromParcel(parcel: Parcel): SymbolTradeModel =
                    valueOf(parcel.readString())

                override fun newArray(size: Int): Array<SymbolTradeModel?> =
                    arrayOfNulls(size)
            }
    }
}
