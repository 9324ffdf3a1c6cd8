/*
 * Holds one open trading position for the presentation layer and converts it to and from an
 * Android Parcel. writeToParcel writes each field in declaration order: longs, strings, serialized
 * BigDecimal and Currency values, enum names, and booleans as 0 or 1 ints.
 * CREATOR.createFromParcel reads the fields back in exactly the same order, so the two methods
 * must change together.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import java.math.BigDecimal
import java.util.Currency

data class OpenedPositionModel(
    val id: Long,
    val accountId: Long,
    val symbol: String,
    val fullTitle: String?,
    val displayTitle: String?,
    val iconUrl: String?,
    val volume: BigDecimal,
    val swap: BigDecimal,
    val action: PortfolioOperationAction,
    val priceOpen: BigDecimal,
    val digits: Int,
    val pl: BigDecimal,
    val priceSL: BigDecimal,
    val priceTP: BigDecimal,
    val hasSL: Boolean,
    val hasTP: Boolean,
    val accountCurrency: Currency?,
    val executionType: AccountExecutionType,
    val freezeLevel: Int,
    val timestamp: Long,
    val categoryTitle: String,
    val priceCurrency: Currency?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<OpenedPositionModel> {
        override fun createFromParcel(parcel: Parcel): OpenedPositionModel {
            // Each read here matches one write in writeToParcel, in the same position, and a
            // missing or reordered read shifts every later field. symbol, action, executionType
            // and categoryTitle are read with !!, so a null string in any of them throws
            // NullPointerException, and valueOf throws IllegalArgumentException for a name that is
            // not a constant of the enum.
            return OpenedPositionModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                PortfolioOperationAction.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Currency?,
                AccountExecutionType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as Currency?
            )
        }

        /**
         * Used by the Parcel machinery to allocate typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<OpenedPositionModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(accountId)
        parcel.writeString(symbol)
        parcel.writeString(fullTitle)
        parcel.writeString(displayTitle)
        parcel.writeString(iconUrl)
        parcel.writeSerializable(volume)
        parcel.writeSerializable(swap)
        // The enum goes in by name rather than ordinal, so reading it back works only while a
        // constant with that exact name exists.
        parcel.writeString(action.name)
        parcel.writeSerializable(priceOpen)
        parcel.writeInt(digits)
        parcel.writeSerializable(pl)
        parcel.writeSerializable(priceSL)
        parcel.writeSerializable(priceTP)
        // Booleans go in as ints, 1 or 0, and come back as true for any nonzero value.
        parcel.writeInt(if (hasSL) 1 else 0)
        parcel.writeInt(if (hasTP) 1 else 0)
        // Both currencies are nullable, and the reader casts them to Currency?, so a null written
        // here comes back as null.
        parcel.writeSerializable(accountCurrency)
        parcel.writeString(executionType.name)
        parcel.writeInt(freezeLevel)
        parcel.writeLong(timestamp)
        parcel.writeString(categoryTitle)
        parcel.writeSerializable(priceCurrency)
    }
}
