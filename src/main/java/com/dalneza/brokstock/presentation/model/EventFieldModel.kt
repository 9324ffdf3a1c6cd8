/*
 * Pairs a title and an optional description with an indicator value, and carries the whole record
 * across a Parcel. getStringValue builds display text by choosing a formatter from the value's
 * type, then feeding it the value's own digit, sign, currency and suffix options. writeToParcel
 * and createFromParcel keep one shared field order.
 */
package com.dalneza.brokstock.presentation.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dalneza.brokstock.domain.entity.IndicatorValueType
import com.dalneza.brokstock.domain.entity.NumberFormatterEntity
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatAmountForIndicators
import com.dalneza.brokstock.utility.formatAmountForIndicatorsWithCurrency
import com.dalneza.brokstock.utility.formatPercent

data class EventFieldModel(
    val description: String?,
    val title: String,
    val value: IndicatorValueModel,
): Parcelable {

    /**
     * Formats value according to its type. CURRENCY, PERCENT and PLAIN_NUMBER yield null when
     * numberPrimitive is null, and PLAIN_STRING yields null when stringPrimitive is null.
     */
    fun getStringValue(context: Context): String? {
        return when(value.type) {
            IndicatorValueType.PERCENT -> {
                // Unset options fall back to no fraction digits and no forced sign. The suffix is
                // appended after formatting, and a null suffix adds nothing.
                value.numberPrimitive?.formatPercent(
                    context,
                    minFractionDigits = 0,
                    maxFractionDigits = value.maxFractionDigits ?: 0,
                    forceSign = value.showPositiveSign ?: false
                )?.toString()?.plus(value.suffix ?: "")
            }

            IndicatorValueType.CURRENCY -> {
                // A fixed digit count wins over the maximum. For example, staticFractionDigits 2
                // with maxFractionDigits 4 passes 2 as both the minimum and the maximum.
                val fractionDigits = value.staticFractionDigits ?: value.maxFractionDigits
                // The PLAIN path passes only the amount and currency, so sign, suffix and digit
                // options are not applied.
                if (value.numberFormatter == NumberFormatterEntity.PLAIN) {
                    value.numberPrimitive?.formatAmount(currency = value.currency)
                } else {
                    value.numberPrimitive?.formatAmountForIndicatorsWithCurrency(
                        context,
                        currency = value.currency,
                        minFractionDigits = value.staticFractionDigits,
                        maxFractionDigits = fractionDigits,
                        forcePlusSign = value.showPositiveSign ?: false,
                        suffix = value.suffix
                    )?.toString()
                }
            }

            IndicatorValueType.PLAIN_NUMBER -> {
                // Unlike CURRENCY, the maximum here is maxFractionDigits as given, with no
                // fallback to staticFractionDigits.
                value.numberPrimitive?.formatAmountForIndicators(
                    context,
                    minFractionDigits = value.staticFractionDigits,
                    maxFractionDigits = value.maxFractionDigits,
                    forcePlusSign = value.showPositiveSign ?: false,
                    suffix = value.suffix
                )?.toString()
            }

            IndicatorValueType.PLAIN_STRING -> {
                // With both values set, "12" and suffix "x" give "12x". If the suffix or the
                // string is missing, the result is stringPrimitive unchanged.
                value.suffix?.let {
                    value.stringPrimitive?.plus(it)
                } ?:value.stringPrimitive
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order description, title, value must match createFromParcel. The description may be
        // null, but the title is read back with a non-null assertion.
        dest.writeString(description)
        dest.writeString(title)
        value.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<EventFieldModel> {
        override fun createFromParcel(parcel: Parcel): EventFieldModel {
            return EventFieldModel(
                description = parcel.readString(),
                title = parcel.readString()!!,
                value = IndicatorValueModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(parcel: Int): Array<EventFieldModel?> {
            return arrayOfNulls(parcel)
        }
    }

}
