/*
 * Holds a symbol's total profit with its per-position results, and makes them Parcelable so they
 * can be written to and rebuilt from an Android Parcel.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SymbolPLModel(
    private val symbol: String,
    val profit: BigDecimal,
    private val positionsPL: List<PositionPLModel>,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and the count read first sets
     * how many positions are decoded. A null symbol string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        mutableListOf<PositionPLModel>().let { list ->
            for (i in 0.until(parcel.readInt())) {
                list.add(PositionPLModel.CREATOR.createFromParcel(parcel))
            }
            return@let list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeSerializable(profit)
        // The size goes before the items so that the reading constructor knows how many positions
        // to decode.
        parcel.writeInt(positionsPL.size)
        for (item in positionsPL) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SymbolPLModel> {
        override fun createFromParcel(parcel: Parcel): SymbolPLModel {
            return SymbolPLModel(parcel)
        }

        override fun newArray(size: Int): Array<SymbolPLModel?> {
            return arrayOfNulls(size)
        }
    }
}
