/*
 * Holds an account id, equity, free margin, an equity-display flag and a currency, all nullable,
 * and is Parcelable so it can be passed in a Bundle or Intent.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

data class BalanceAdapterModel(
        val accountId: Long?,

        val equity: BigDecimal?,
        val marginFree: BigDecimal?,

        val isShowEquity: Boolean?,

        val currency: Currency?

        ) : Parcelable {

        /**
         * Must read in exactly the order writeToParcel writes: a marker int before accountId and
         * before isShowEquity, where 0 means null, with serialized BigDecimal and Currency values
         * between them; any mismatch shifts every later read.
         */
        constructor(parcel: Parcel) : this(
                accountId = if (parcel.readInt() != 0) parcel.readLong() else null,
                equity = parcel.readSerializable() as BigDecimal?,
                marginFree = parcel.readSerializable() as BigDecimal?,
                isShowEquity = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                currency = parcel.readSerializable() as Currency?
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A primitive long cannot be written as null, so a 1/0 presence marker comes
                // first; for example, accountId 42 writes 1 then 42, and null writes only 0.
                if (accountId != null) {
                        parcel.writeInt(1)
                        parcel.writeLong(accountId)
                } else {
                        parcel.writeInt(0)
                }
                parcel.writeSerializable(equity)
                parcel.writeSerializable(marginFree)
                // The nullable Boolean uses two ints: null writes 0, true writes 1 then 1, and
                // false writes 1 then 0.
                if (isShowEquity != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isShowEquity) 1 else 0)
                } else {
                        parcel.writeInt(0)
                }
                parcel.writeSerializable(currency)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<BalanceAdapterModel> {
                override fun createFromParcel(parcel: Parcel): BalanceAdapterModel {
                        return BalanceAdapterModel(parcel)
                }

                override fun newArray(size: Int): Array<BalanceAdapterModel?> {
                        return arrayOfNulls(size)
                }
        }
}
