/*
 * Turns BigDecimal and Number values into display strings for amounts, prices and percents, and
 * parses typed or formatted text back into BigDecimal. Amounts of a thousand or more are shortened
 * by reduceByPowerOfTen to at most three fraction digits and put into thousand, million or billion
 * templates; smaller ones go through java.text.NumberFormat. Sign display is layered on
 * afterwards: the indicator formatters work on the absolute value and may only add the positive
 * template, while the event and percent formatters pick the positive or negative template from the
 * sign. Every NumberFormat and DecimalFormatSymbols lookup uses the default locale, so output and
 * parsing follow the device settings.
 */
package com.dalneza.brokstock.utility

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.AccountModel

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency

/**
 * Whole values go through BigDecimal so they print without ".0" or an exponent, e.g. 5.0 gives "5"
 * and 1e20 gives all 21 digits; other values use Double.toString, so 2.5 gives "2.5" but 0.00001
 * gives "1.0E-5".
 */
fun Double.displaySum(): String {
    return if (this % 1.0 == 0.0)
        BigDecimal(this).toPlainString()
    else
        this.toString()
}

/**
 * The sign is dropped and the size picks the template, each threshold inclusive: 1_234_567 with
 * three digits lands in the millions branch as 1.234567, rounded half-even to "1.235". Below a
 * thousand the absolute value is returned unrounded and without a template.
 */
fun BigDecimal.roundToString(
    context: Context,
    fractionDigits: Int = 3
): CharSequence {
    val amountPositive = abs()

    return when {
        amountPositive >= BigDecimal.TEN.pow(9) -> {
            context.getString(
                R.string.format_amount_to_string_billions,
                amountPositive.scaleByPowerOfTen(-9).setScale(fractionDigits, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString()
            )
        }
        amountPositive >= BigDecimal.TEN.pow(6) -> {
            context.getString(
                R.string.format_amount_to_string_millions,
                amountPositive.scaleByPowerOfTen(-6).setScale(fractionDigits, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString()
            )
        }
        amountPositive >= BigDecimal.TEN.pow(3) -> {
            context.getString(
                R.string.format_amount_to_string_thousands,
                amountPositive.scaleByPowerOfTen(-3).setScale(fractionDigits, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString()
            )
        }
        else -> {
            amountPositive.toString()
        }
    }
}

/**
 * Multiplies by the system display density and truncates toward zero, so 10 at density 2.75 gives
 * 27.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun formatWithCustomFractionPortion(
    number: BigDecimal,
    maxDigits: Int?,
    isGroupingUsed: Boolean
): CharSequence {
    // Scale 0 shows no fraction, any other scale at least two digits: 3 gives "3", while 3.00 and
    // 1.5 give "3.00" and "1.50". A maxDigits below 2, set last, lowers the minimum to match.
    val minDigits = if (number.scale() == 0) 0 else 2
    val maxDigitsValue = maxDigits ?: 2
    return NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = minDigits
        maximumFractionDigits = maxDigitsValue
        this.isGroupingUsed = isGroupingUsed
    }.format(number)
}

fun formatAmountForIndicators(
    amount: BigDecimal,
    context: Context,
    minFractionDigit: Int?,
    maxFractionDigit: Int?,
    applyPositiveFormatting: Boolean,
    currencySymbol: String?,
): CharSequence {
    // The absolute value is formatted, so a negative amount loses its minus and the only sign that
    // can be added is the positive template; a null symbol becomes an empty string.
    var formatResult = getPriceAmountFormatted(
        amount.abs(),
        context,
        currencySymbol ?: "",
        minFractionDigit,
        maxFractionDigit
    )

    if (applyPositiveFormatting) {
        formatResult = context.getString(R.string.fmt_profit_positive, formatResult)
    }

    return formatResult
}

fun formatAmountForIndicatorsWithCurrency(
    amount: BigDecimal,
    context: Context,
    currency: Currency?,
    minFractionDigit: Int?,
    maxFractionDigit: Int?,
    applyPositiveFormatting: Boolean,
    currencySymbol: String?,
): CharSequence {
    var formatResult = getPriceAmountFormatted(
        amount.abs(),
        context,
        currencySymbol ?: "",
        minFractionDigit,
        maxFractionDigit
    )
    // Formats one unit of the currency with no fraction, such as "$1", and swaps its "1" for the
    // formatted amount, so the symbol sits where the locale puts it; with a null currency the
    // plain "1" becomes just the amount.
    formatResult =
        formatAmount(
            amount = 1,
            currency = currency,
            maxFractionDigits = 0
        )
            .replace("1", formatResult)
    if (applyPositiveFormatting) {
        formatResult = context.getString(R.string.fmt_profit_positive, formatResult)
    }

    return formatResult
}

/** This amount for an indicator row, [suffix] appended after it. */
@JvmName("formatAmountForIndicatorsWithSuffix")
fun BigDecimal.formatAmountForIndicators(
    context: Context,
    minFractionDigits: Int?,
    maxFractionDigits: Int?,
    forcePlusSign: Boolean,
    suffix: String?
): CharSequence =
    formatAmountForIndicators(this, context, minFractionDigits, maxFractionDigits, forcePlusSign, null)
        .let { if (suffix != null) "$it$suffix" else it }

/** This amount in [currency] for an indicator row, [suffix] appended after it. */
@JvmName("formatAmountForIndicatorsWithCurrencyAndSuffix")
fun BigDecimal.formatAmountForIndicatorsWithCurrency(
    context: Context,
    currency: Currency?,
    minFractionDigits: Int?,
    maxFractionDigits: Int?,
    forcePlusSign: Boolean,
    suffix: String?
): CharSequence =
    formatAmountForIndicatorsWithCurrency(this, context, currency, minFractionDigits, maxFractionDigits, forcePlusSign, null)
        .let { if (suffix != null) "$it$suffix" else it }

/** [formatAmountForIndicators] in the form indicator rows call it: [suffix] appended after the amount. */
fun formatAmountForIndicators(
    amount: BigDecimal,
    context: Context,
    staticDecimalDigits: Int?,
    maxDecimalDigits: Int?,
    suffix: String?,
    addPlusSign: Boolean
): CharSequence = amount.formatAmountForIndicators(context, staticDecimalDigits, maxDecimalDigits, addPlusSign, suffix)

/** [formatAmountForIndicatorsWithCurrency] in the form indicator rows call it: [suffix] appended after the amount. */
fun formatAmountForIndicatorsWithCurrency(
    amount: BigDecimal,
    context: Context,
    currency: Currency?,
    staticDecimalDigits: Int?,
    maxDecimalDigits: Int?,
    suffix: String?,
    addPlus: Boolean
): CharSequence =
    amount.formatAmountForIndicatorsWithCurrency(context, currency, staticDecimalDigits, maxDecimalDigits, addPlus, suffix)

/**
 * Both indicator formatters pass abs() here, and a negative amount would fall to the else branch;
 * from a thousand up, the reduced value and the symbol fill a template, e.g. 2_500_000 becomes 2.5
 * in the millions template.
 */
fun getPriceAmountFormatted(
    amount: BigDecimal,
    context: Context,
    currencySymbol: String,
    minFractionDigit: Int?,
    maxFractionDigit: Int?,
): String {
    return when {
        amount >= BigDecimal.TEN.pow(9) -> {
            context.getStringFromBiArgsTemplate(R.string.format_price_amount_billions_with_suffix,
                reduceByPowerOfTen(amount, 9).toPlainString(),
                currencySymbol
            )
        }
        amount >= BigDecimal.TEN.pow(6) -> {
            context.getStringFromBiArgsTemplate(R.string.format_price_amount_millions_with_suffix,
                reduceByPowerOfTen(amount, 6).toPlainString(),
                currencySymbol
            )
        }
        amount >= BigDecimal.TEN.pow(3) -> {
            context.getStringFromBiArgsTemplate(R.string.format_price_amount_thousands_with_suffix,
                reduceByPowerOfTen(amount, 3).toPlainString(),
                currencySymbol
            )
        }
        else -> {
            val numberFormat = NumberFormat.getInstance().apply {
                // a given minimum also caps the fraction length
                maximumFractionDigits = minFractionDigit ?: maxFractionDigit ?: Int.MAX_VALUE
                // With neither limit the maximum is Int.MAX_VALUE and the minimum 0; with only a
                // minimum of 2, 12.3456 prints as "12.35".
                minimumFractionDigits = minFractionDigit ?: 0
            }
            numberFormat.format(amount)
        }
    }.trim()
}

fun formatAmount(
    amount: Number,
    currency: Currency?,
    maxFractionDigits: Int? = null,
    minFractionDigits: Int? = null
): String {
    // With a currency, the locale currency format keeps its own fraction digits unless a limit is
    // passed; without one, the number shows 0 to 2 fraction digits, e.g. 1234.567 gives "1,234.57"
    // in an English locale.
    val nf = if (currency != null)
        NumberFormat.getCurrencyInstance().also {
            it.currency = currency
            maxFractionDigits?.let { digitsQty ->
                it.maximumFractionDigits = digitsQty
            }

            minFractionDigits?.let { digitsQty ->
                it.minimumFractionDigits = digitsQty
            }
        }
    else NumberFormat.getInstance().also {
        it.minimumFractionDigits = minFractionDigits ?: 0
        it.maximumFractionDigits = maxFractionDigits ?: 2
    }

    return nf.format(amount)
}

fun formatPercent(
    amount: Number,
    context: Context,
    minFractionDigit: Int = 0,
    maxFractionDigit: Int = 2,
    applyPositiveFormatting: Boolean = false
): CharSequence {
    val numberFormat = NumberFormat.getInstance().apply {
            minimumFractionDigits = minFractionDigit
            maximumFractionDigits = maxFractionDigit
    }

    var result = context.getString(
        R.string.format_value_percent,
        numberFormat.format(amount)
    )

    // The sign test uses the raw value, not the rounded text, so -0.001 with two digits formats as
    // "-0" yet still takes the negative template; zero, including -0.0, only has a leading minus
    // and spaces trimmed.
    if (applyPositiveFormatting) {
        result = if (amount.toDouble() < 0) {
            context.getString(
                R.string.fmt_profit_negative,
                result.trimStart('-', ' ')
                )
        } else if (amount.toDouble() == 0.0) {
            result.trimStart('-', ' ')
        } else {
            context.getString(R.string.fmt_profit_positive, result.trimStart('-', ' '))
        }
    }

    return result
}

fun String.formatToBigDecimal(): BigDecimal {
    // Unparseable text becomes zero, so callers cannot tell it from a typed 0.
    return this.formatToBigDecimalOrNull() ?: BigDecimal.ZERO

}

fun String.formatToBigDecimalOrNull(): BigDecimal? {
    var bigDecimal = try {
        // BigDecimal's own parser accepts plain and exponent forms such as "1234.5" or "1E3" and
        // keeps their scale.
        BigDecimal(this)
    } catch (ignore: NumberFormatException) {
        null
    }

    if (bigDecimal == null) {
        // Locale-formatted text such as "1,234.50" in an English locale falls to DecimalFormat,
        // which with isParseBigDecimal set yields an exact 1234.5 after stripping; parse reads
        // from the start, so "12abc" gives 12.
        bigDecimal = try {
            val decimalFormat = (NumberFormat.getNumberInstance() as DecimalFormat)
            decimalFormat.isParseBigDecimal = true
            (decimalFormat.parse(this) as? BigDecimal)?.stripTrailingZeros()
        } catch (ignore: ParseException) {
            null
        }
    }

    return bigDecimal
}

fun String.formatToBigDecimalWithFraction(fractionDigits: Int): BigDecimal? {
    // Rounds half up after exact parsing, so "1.005" with two digits gives 1.01; unparseable text
    // stays null.
    return this.formatToBigDecimalOrNull()?.setScale(fractionDigits, RoundingMode.HALF_UP)
}

fun BigDecimal.formatWithConstFractionPortion(fractionDigits: Int): String {
    // Equal minimum and maximum fix the fraction length: with 2, 2.5 gives "2.50" and 2.567 gives
    // "2.57".
    return NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = fractionDigits
        maximumFractionDigits = fractionDigits
    }.format(this)
}

/** [formatWithConstFractionPortion] of [number], in the form callers use. */
@JvmName("formatNumberWithConstFractionPortion")
fun formatWithConstFractionPortion(number: BigDecimal, decimals: Int): String =
    number.formatWithConstFractionPortion(decimals)

fun formatAmountForEvents(
    amount: BigDecimal,
    context: Context,
    currencySymbol: String?
): CharSequence {
    // Scaling uses the absolute value and the sign returns through templates: -1500 becomes 1.5 in
    // the thousands template, then the negative template; zero gets no sign template.
    val amountPositive = amount.abs()

    val formatResult: String = when {
        amountPositive >= BigDecimal.TEN.pow(9) -> {
            context.getStringFromBiArgsTemplate(R.string.format_price_amount_billions,
                reduceByPowerOfTen(amountPositive, 9).toPlainString(),
                currencySymbol
            )
        }
        amountPositive >= BigDecimal.TEN.pow(6) -> {
            context.getStringFromBiArgsTemplate(R.string.format_price_amount_millions,
                reduceByPowerOfTen(amountPositive, 6).toPlainString(),
                currencySymbol
            )
        }
        amountPositive >= BigDecimal.TEN.pow(3) -> {
            context.getStringFromBiArgsTemplate(R.string.format_price_amount_thousands,
                reduceByPowerOfTen(amountPositive, 3).toPlainString(),
                currencySymbol
            )
        }
        else -> {
            // Below a thousand the value is shown unrounded and without the currency symbol.
            amountPositive.toString()
        }
    }

    return when {
        amount.signum() > 0 -> {
            context.getString(R.string.fmt_profit_positive, formatResult.trim())
        }
        amount.signum() < 0 -> {
            context.getString(
                R.string.fmt_profit_negative,
                formatResult.trim()
            )
        }
        else -> {
            formatResult.trim()
        }
    }
}

/** [formatAmountForEvents] of this number, in the form callers use. */
@JvmName("formatAmountForEventsOf")
fun BigDecimal.formatAmountForEvents(context: Context, currencySymbol: String?): CharSequence =
    formatAmountForEvents(this, context, currencySymbol)

/** [formatWithCustomFractionPortion] of this number, in the form callers use. */
@JvmName("formatWithCustomFractionPortionOf")
fun BigDecimal.formatWithCustomFractionPortion(maxDigits: Int?, isGroupingUsed: Boolean): CharSequence =
    formatWithCustomFractionPortion(this, maxDigits, isGroupingUsed)

/** [formatAmountDecimalHighlight] of this number, in the form callers use. */
@JvmName("formatAmountDecimalHighlightOf")
fun BigDecimal.formatAmountDecimalHighlight(currency: Currency?, decimals: Int, decimalPointColor: Int): SpannableString =
    formatAmountDecimalHighlight(this, currency, decimals, decimalPointColor)

fun formatAmountDecimalHighlight(
    decimal: BigDecimal,
    currency: Currency?,
    fractionDigit: Int,
    color: Int
): SpannableString {
    // fractionDigit serves as both limits, so the fraction has exactly that many digits for the
    // span below to cover.
    val result = formatAmount(
        decimal,
        currency,
        fractionDigit,
        fractionDigit
    )
    val spannable = SpannableString(result)
    // The first default-locale separator marks where the fraction starts; "$12.50" with 2 colours
    // indexes 4 to 6.
    val indexEndOfNumber = result.indexOf(DecimalFormatSymbols.getInstance().decimalSeparator.toString())

    // No span is set when there is no fraction or no separator; the span end is clamped to the
    // text length.
    if (fractionDigit != 0 && indexEndOfNumber >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            indexEndOfNumber + 1,
            if (indexEndOfNumber + 1 + fractionDigit > result.length) result.length else indexEndOfNumber + 1 + fractionDigit,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    return spannable
}

/**
 * Moves the point pow places left, rounds half-even to three fraction digits and strips trailing
 * zeros: 2_500_000 with 6 gives 2.5, and 12_345.6 with 3 gives 12.346.
 */
fun reduceByPowerOfTen(amount: BigDecimal, pow: Int): BigDecimal =
    amount.scaleByPowerOfTen(-pow).setScale(3, RoundingMode.HALF_EVEN).stripTrailingZeros()

/**
 * This amount in [currency]; [fractionPortion] caps the fraction digits and, unless
 * [minFractionDigits] says otherwise, also fixes them: 5 with 2 gives "$5.00". [fractionDigits]
 * fixes them too, [maxFractionDigits] only caps them.
 */
@JvmName("formatAmountOf")
@JvmOverloads
fun Number.formatAmount(
    currency: Currency?,
    fractionPortion: Int? = null,
    minFractionDigits: Int? = fractionPortion,
    fractionDigits: Int? = null,
    maxFractionDigits: Int? = fractionDigits
): String = formatAmount(this, currency, maxFractionDigits ?: fractionPortion, fractionDigits ?: minFractionDigits)

/** This amount in the account's currency. */
fun Number.formatAmount(account: AccountModel?): String = formatAmount(this, account?.currency)

/** This value as a percent with [minFractionDigits] to [maxFractionDigits] fraction digits; [forceSign] puts the sign templates on it. */
@JvmName("formatPercentWithSign")
fun Number.formatPercent(
    context: Context,
    minFractionDigits: Int,
    maxFractionDigits: Int,
    forceSign: Boolean
): String = formatPercent(this, context, minFractionDigits, maxFractionDigits, forceSign).toString()

/**
 * This value as a percent with [fractionDigits] (or up to [maxFractionDigits]) fraction digits;
 * [withSignal] puts the sign templates on it. [isDeltaAbsent] marks a value that is not a change,
 * which never takes the sign templates.
 */
fun Number.formatPercent(
    context: Context,
    fractionDigits: Int? = null,
    maxFractionDigits: Int = fractionDigits ?: 2,
    withSignal: Boolean = false,
    isDeltaAbsent: Boolean = false
): String = formatPercent(
    this,
    context,
    minFractionDigit = fractionDigits ?: 0,
    maxFractionDigit = maxFractionDigits,
    applyPositiveFormatting = withSignal && !isDeltaAbsent
).toString()

/** This value as a whole percent; [withSign] puts the sign templates on it. */
fun Number.formatPercent(context: Context, withSign: Boolean): String =
    formatPercent(this, context, applyPositiveFormatting = withSign).toString()

/** [formatPercent] in the form indicator rows call it. */
fun formatPercent(value: Number, context: Context, minDecimalDigits: Int, addPlus: Boolean, maxDecimalDigits: Int): CharSequence =
    formatPercent(value, context, minDecimalDigits, maxDecimalDigits, addPlus)
