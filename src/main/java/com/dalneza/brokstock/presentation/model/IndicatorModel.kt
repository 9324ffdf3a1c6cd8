/*
 * Turns an indicator's title, optional description and typed value into display text. getValueText
 * switches on the value type and passes the value model's number to the matching shared formatter
 * for currency, plain-number or percent values, or builds suffixed text for plain strings. Digit
 * settings, suffix and currency come straight from the value model, and a missing plus-sign flag
 * is read as false.
 */
package com.dalneza.brokstock.presentation.model

import android.content.Context
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.IndicatorValueType
import com.dalneza.brokstock.utility.formatAmountForIndicators
import com.dalneza.brokstock.utility.formatAmountForIndicatorsWithCurrency
import com.dalneza.brokstock.utility.formatPercent

data class IndicatorModel(
    val description: String?,
    val title: String,
    val value: IndicatorValueModel,
) {

    /**
     * Returns null when the type's needed input is absent: CURRENCY, PLAIN_NUMBER or PERCENT
     * with no number, or
     * PLAIN_STRING with neither suffix nor string.
     */
    fun getValueText(context: Context): String? {
        var result: CharSequence? = null

        when (value.type) {
            IndicatorValueType.CURRENCY -> {
                // Static digits take precedence over the maximum: static 2 with max 4 passes 2 as
                // the maximum, while static null with max 4 passes 4.
                val decimalDigits = value.staticFractionDigits ?: value.maxFractionDigits
                value.numberPrimitive?.let {
                    result = formatAmountForIndicatorsWithCurrency(
                        amount = it,
                        context = context,
                        currency = value.currency,
                        staticDecimalDigits = value.staticFractionDigits,
                        maxDecimalDigits = decimalDigits,
                        addPlus = value.showPositiveSign ?: false,
                        suffix = value.suffix
                    ).toString()
                }
            }
            IndicatorValueType.PLAIN_NUMBER -> {
                // Unlike CURRENCY, static and maximum digits are passed separately here, with no
                // fallback from one to the other.
                result = value.numberPrimitive?.let {
                    formatAmountForIndicators(
                        amount = it,
                        context = context,
                        staticDecimalDigits = value.staticFractionDigits,
                        maxDecimalDigits = value.maxFractionDigits,
                        addPlusSign = value.showPositiveSign ?: false,
                        suffix = value.suffix
                    )
                }?.toString()
            }
            // Percent formatting ignores staticFractionDigits: the minimum is fixed at 0 and a
            // null maximum becomes 0. The suffix is not given to the formatter; it is joined
            // afterwards through the fmt_indicator_add_suffix resource, and without a suffix the
            // formatted percent is used as is.
            IndicatorValueType.PERCENT ->
                result = value.numberPrimitive?.let {
                    formatPercent(
                        value = it,
                        context = context,
                        minDecimalDigits = 0,
                        maxDecimalDigits = value.maxFractionDigits ?: 0,
                        addPlus = value.showPositiveSign ?: false,
                    )
                }?.toString()?.let { emptyNumberPrevSuffixResult ->
                    value.suffix
                        ?.run {
                            context.getString(
                                R.string.fmt_indicator_add_suffix,
                                emptyNumberPrevSuffixResult,
                                this
                            )
                        } ?: emptyNumberPrevSuffixResult
                }
            // With a suffix, a null stringPrimitive becomes an empty first argument to the suffix
            // format. Without a suffix, the raw stringPrimitive is returned, and it may be null.
            IndicatorValueType.PLAIN_STRING -> {
                result = value.suffix
                    ?.run {
                        context.getString(
                            R.string.fmt_indicator_add_suffix,
                            value.stringPrimitive ?: "",
                            this
                        )
                    }
                    ?: value.stringPrimitive
            }
        }

        return result?.toString()
    }
}
