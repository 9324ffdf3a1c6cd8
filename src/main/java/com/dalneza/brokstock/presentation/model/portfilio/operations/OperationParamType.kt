/*
 * Defines the closed set of operation parameter kinds, each a title and value that writes itself
 * to an Android Parcel and is rebuilt from one by its CREATOR. Text and swap kinds carry two
 * strings, while the payment kind carries a BigDecimal amount and an optional currency. Each
 * CREATOR must read fields in the same order its writeToParcel wrote them, or values land in the
 * wrong fields.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Currency

sealed class OperationParamType() : Parcelable {
    data class TextOperationParamType(
        val title: String, val value: String
    ) : OperationParamType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(value)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TextOperationParamType> {
            /**
             * Both strings are asserted non-null, so a parcel holding a null here throws instead
             * of building the model.
             */
            override fun createFromParcel(parcel: Parcel) =
                TextOperationParamType(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TextOperationParamType>(size)
        }
    }

    data class SwapOperationParamType(
        val title: String, val value: String
    ) : OperationParamType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(value)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SwapOperationParamType> {
            override fun createFromParcel(parcel: Parcel) =
                SwapOperationParamType(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SwapOperationParamType>(size)
        }
    }

    data class PaymentOperationParamType(
        val title: String,
        val value: BigDecimal,
        val currency: Currency?
    ) : OperationParamType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeSerializable(value)
            // Currency is written as a Serializable, so a null currency is allowed and reads back
            // as null.
            parcel.writeSerializable(currency)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PaymentOperationParamType> {
            override fun createFromParcel(parcel: Parcel) =
                PaymentOperationParamType(
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable()?.let { it as Currency })

            override fun newArray(size: Int) = arrayOfNulls<PaymentOperationParamType>(size)
        }
    }
}
