/*
 * Holds one pending order's display data and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back in the same order to rebuild the object. The two
 * sequences share no tags, so any field that is added, removed or reordered must change both at
 * once. BigDecimal and Currency go through Java serialization, enums travel as their constant
 * names, and booleans as 1 or 0.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dalneza.brokstock.domain.entity.SwapMode
import java.math.BigDecimal
import java.util.Currency

data class PendingOrderModel(val id: Long,
                             val accountId: Long,
                             val symbol: String,
                             val fullTitle: String?,
                             val displayTitle: String?,
                             val iconUrl: String,
                             val volumeInitial: BigDecimal,
                             val volumeCurrent: BigDecimal,
                             val action: PortfolioOperationAction?,
                             val priceOrder: BigDecimal,
                             val digits: Int,
                             val priceSL: BigDecimal,
                             val priceTP: BigDecimal,
                             val hasSL: Boolean,
                             val hasTP: Boolean,
                             val accountCurrency: Currency?,
                             val swapMode: SwapMode,
                             val swap: BigDecimal,
                             val stopsLevel: BigDecimal,
                             val categoryTitle: String?,
                             val priceCurrency: Currency?,
                             val currencyProfit: Currency?,
                             val cost: BigDecimal?,
                             val currencyCode: Currency?) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special
     * marshalling flags.
     */
    override fun describeContents() = 0

    /**
     * Field order here is the wire format: createFromParcel reads values by position, so one
     * mismatch shifts every later read onto the wrong type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeLong(accountId)
            writeString(symbol)
            writeString(fullTitle)
            writeString(displayTitle)
            writeString(iconUrl)
            // BigDecimal is Serializable, so it goes through writeSerializable and must be cast
            // back on read.
            writeSerializable(volumeInitial)
            writeSerializable(volumeCurrent)
            // Presence flag precedes the nullable enum name
            if (action != null) {
                writeInt(1)
                writeString(action.name)
            } else
                writeInt(0)
            writeSerializable(priceOrder)
            writeInt(digits)
            writeSerializable(priceSL)
            writeSerializable(priceTP)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (hasSL) 1 else 0)
            writeInt(if (hasTP) 1 else 0)
            writeSerializable(accountCurrency)
            // Stored by constant name and restored with valueOf, which throws
            // IllegalArgumentException if the name no longer matches a constant.
            writeString(swapMode.name)
            writeSerializable(swap)
            writeSerializable(stopsLevel)
            writeString(categoryTitle)
            writeSerializable(priceCurrency)
            writeSerializable(currencyProfit)
            writeSerializable(cost)
            writeSerializable(currencyCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<PendingOrderModel> {
        /**
         * Reads in exactly the writeToParcel order. For action, the presence int is read first,
         * and the following string is parsed only when it is nonzero; for example, a 0 leaves
         * action null, and the next read is priceOrder.
         */
        override fun createFromParcel(parcel: Parcel): PendingOrderModel {
            return PendingOrderModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                if (parcel.readInt() != 0) PortfolioOperationAction.valueOf(parcel.readString()) else null,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Currency?,
                SwapMode.valueOf(parcel.readString()),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                parcel.readSerializable() as Currency?,
                parcel.readSerializable() as Currency?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as Currency?)
        }

        /**
         * Lets Android allocate typed arrays when unparcelling lists of these models.
         */
        override fun newArray(size: Int) = arrayOfNulls<PendingOrderModel>(size)
    }
}
