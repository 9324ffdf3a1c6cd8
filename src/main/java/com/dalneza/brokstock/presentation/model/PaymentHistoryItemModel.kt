/*
 * Describes one deposit or withdrawal in the payment history, with its time, status, amount,
 * commission and instrument name, and makes it Parcelable. The Calendar is written as a
 * Serializable. Both enums are written as their constant names and read back with valueOf. Creator
 * reads the values in the exact order they were written.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class PaymentHistoryItemModel(
        val createdAt: Calendar,
        val status: Status,
        val amount: Double,
        val commission: Double,
        val type: Type,
        val paymentInstrumentName: String
) : Parcelable {
    enum class Status {
        PROCESSING,
        COMPLETED,
        REJECTED,
        UNKNOWN
    }

    enum class Type {
        DEPOSIT,
        WITHDRAW,
        UNKNOWN
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeSerializable(this.createdAt)
            // Writing the name rather than the ordinal means reordering the constants does not
            // change what is read back, because valueOf matches by name.
            it.writeString(this.status.name)
            it.writeDouble(this.amount)
            it.writeDouble(this.commission)
            it.writeString(this.type.name)
            it.writeString(this.paymentInstrumentName)
        }
    }

    class Creator : Parcelable.Creator<PaymentHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): PaymentHistoryItemModel {
            return parcel.let {
                PaymentHistoryItemModel(
                        createdAt = it.readSerializable() as Calendar,
                        status = Status.valueOf(it.readString()),
                        amount = it.readDouble(),
                        commission = it.readDouble(),
                        type = Type.valueOf(it.readString()),
                        paymentInstrumentName = it.readString()
                )
            }
        }

        override fun newArray(size: Int): Array<PaymentHistoryItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentHistoryItemModel> = Creator()
    }
}
