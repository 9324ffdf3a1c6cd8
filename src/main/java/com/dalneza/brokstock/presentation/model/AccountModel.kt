/*
 * Holds one trading account's figures for the presentation layer and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields into a Parcel in a fixed order,
 * and CREATOR rebuilds an AccountModel by reading them back in that same order. The two must stay
 * in step, since Parcel values carry no field names.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

data class AccountModel(
    val id: Long,
    val name: String,
    val type: String,
    val isDemo: Boolean,
    val balance: BigDecimal,
    val equity: BigDecimal,
    val credit: BigDecimal,
    val margin: BigDecimal,
    val marginFree: BigDecimal,
    val marginLevel: Float,
    val profit: BigDecimal,
    val dailyProfit: BigDecimal,
    val currency: Currency?,
    val leverage: Int,
    val isHedge: Boolean,
    val executionType: Int,
    val isMargin: Boolean
) : Parcelable {
    /** A real trading account (not a demo one) is an opened account. */
    val isOpened: Boolean get() = !isDemo

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: each write must match the read at the same position in
     * createFromParcel, so adding or reordering a field means changing both. Money amounts go
     * through Java serialization, which keeps BigDecimal scale exactly, so 10.50 comes back as
     * 10.50 and not 10.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(type)
        // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isDemo) 1 else 0)
        parcel.writeSerializable(balance)
        parcel.writeSerializable(equity)
        parcel.writeSerializable(credit)
        parcel.writeSerializable(margin)
        parcel.writeSerializable(marginFree)
        parcel.writeFloat(marginLevel)
        parcel.writeSerializable(profit)
        parcel.writeSerializable(dailyProfit)
        // currency may be null; writeSerializable writes the null and the reader's nullable cast
        // accepts it.
        parcel.writeSerializable(currency)
        parcel.writeInt(leverage)
        parcel.writeInt(if (isHedge) 1 else 0)
        parcel.writeInt(executionType)
        parcel.writeInt(if (isMargin) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountModel> {
            override fun createFromParcel(parcel: Parcel): AccountModel {
                return AccountModel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readFloat(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as Currency?,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AccountModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
