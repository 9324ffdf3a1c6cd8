/*
 * Wraps a list of SymbolTradingModel so the whole list travels as one Parcelable. It is written as
 * a count followed by each element's fields, and each element is read back through
 * SymbolTradingModel.CREATOR.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SymbolsTradingModel(
    val collection: List<SymbolTradingModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Length prefix: for two symbols the parcel holds 2, then the first symbol's nine
            // fields, then the second's.
            writeInt(collection.size)
            collection.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SymbolsTradingModel> =
            object : Parcelable.Creator<SymbolsTradingModel> {
                override fun createFromParcel(parcel: Parcel): SymbolsTradingModel =
                    with(parcel) {
                        var count = readInt()
                        SymbolsTradingModel(
                            ArrayList<SymbolTradingModel>(count).apply {
                                while (count != 0) {
                                    // this@with is the Parcel, because inside apply plain this is
                                    // the list. A count of zero skips the loop and gives an empty
                                    // list.
                                    add(SymbolTradingModel.CREATOR.createFromParcel(this@with))
                                    count--
                                }
                            }
                        )
                    }

                override fun newArray(size: Int): Array<SymbolsTradingModel?> =
                    arrayOfNulls(size)
            }
    }
}
