/*
 * Holds one instrument's display and quote data and lets Android pass it between components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order. The bar list is written as a count followed by each bar, and booleans are written as 1 or
 * 0 ints. The Updatable timing values are recomputed from tradeStart against the current clock on
 * every read.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency
import java.util.Date

data class CollectionItemModel(
    val title: String,
    val fullTitle: String?,
    val displayTitle: String?,
    val digits: Int,
    val categoryTitle: String,
    var isFavorite: Boolean,
    val icoPath: String,
    val tradeStart: Date,
    val bid: BigDecimal,
    val ask: BigDecimal,
    val difference: BigDecimal,
    val periodBars: List<OhlcBarModel>,
    val allowTrade: Boolean,
    val currency: Currency?
) : Updatable, Parcelable {
    /**
     * Milliseconds until tradeStart, negative once it has passed; a start 5000 ms ahead gives
     * 5000.
     */
    override val timeToUpdate: Long get() = tradeStart.time - Date().time
    /**
     * True only while tradeStart is still in the future, so it agrees with a positive
     * timeToUpdate.
     */
    override val isUpdate: Boolean get() = Date().time < tradeStart.time

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionItemModel> {
            override fun createFromParcel(parcel: Parcel) = CollectionItemModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                mutableListOf<OhlcBarModel>().apply {
                    // Reads the count written by writeToParcel, then that many bars; a count of 0
                    // gives an empty list.
                    repeat(parcel.readInt()) {
                        add(OhlcBarModel.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readSerializable() as Currency?
            )

            override fun newArray(size: Int): Array<CollectionItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(fullTitle)
        parcel.writeString(displayTitle)
        parcel.writeInt(digits)
        parcel.writeString(categoryTitle)
        // Parcel has no boolean write here, so any nonzero int reads back as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(icoPath)
        parcel.writeSerializable(tradeStart)
        parcel.writeSerializable(bid)
        parcel.writeSerializable(ask)
        parcel.writeSerializable(difference)
        parcel.writeInt(periodBars.size)
        // Each bar is written inline with no length prefix of its own, so OhlcBarModel's read must
        // consume exactly what its write produces.
        periodBars.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (allowTrade) 1 else 0)
        parcel.writeSerializable(currency)
    }
}
