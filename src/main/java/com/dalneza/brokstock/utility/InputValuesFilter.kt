package com.dalneza.brokstock.utility

import android.text.InputFilter
import android.text.Spanned

import java.text.DecimalFormatSymbols

class InputValuesFilter : InputFilter {

    /**
     * Returning null keeps the typed text and "" rejects it. Checks use the whole current text,
     * not the dstart..dend insertion point.
     */
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        destination: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val inputValue = "$source"
        val destinationValue = "$destination"

        if (inputValue.isEmpty()) {
            return null
        }

        // Order matters. For example, in a locale with ',' as the decimal separator, '.' typed
        // after "12" becomes ','. That happens before the later rule that drops a '.' which is
        // neither separator. "1 000" is not an Int, so the conversion does not apply there.
        return when {
            // if input value is '.' or ',' and destination value is empty
            destinationValue.isEmpty() && (inputValue == "." || inputValue == ",") -> ""

            // if destination value is an integer and input value is '.' or ',', replace it with the decimal separator
            destinationValue.toIntOrNull() != null && (inputValue == "." || inputValue == ",") -> decimalSeparator

            // if input value is decimal separator and destination value already contains it
            inputValue == decimalSeparator && decimalSeparatorPresentInDestination(destinationValue) -> ""

            // if input value is group separator and destination value ends with group separator
            inputValue == groupSeparator && destinationValue.takeLast(1) == groupSeparator -> ""

            // if input value is decimal separator and destination value ends with group separator
            inputValue == decimalSeparator && destinationValue.takeLast(1) == groupSeparator -> ""

            // if input value is group separator and destination value ends with decimal separator
            inputValue == groupSeparator && destinationValue.takeLast(1) == decimalSeparator -> ""

            // if input value is '.' and '.' is neither the group nor the decimal separator
            inputValue == "." && groupSeparator != "." && decimalSeparator != "." -> ""

            // if input value is ',' and ',' is neither the group nor the decimal separator
            inputValue == "," && groupSeparator != "," && decimalSeparator != "," -> ""

            // if input is a separator and the separator is the first char
            destinationValue.isEmpty() && inputValue == decimalSeparator -> ""

            else -> null
        }
    }

    /**
     * Read on each call from the default locale, so locale changes take effect without recreating
     * the filter.
     */
    private val decimalSeparator: String
        get() = DecimalFormatSymbols.getInstance().decimalSeparator.toString()

    private val groupSeparator: String
        get() = DecimalFormatSymbols.getInstance().groupingSeparator.toString()

    private fun decimalSeparatorPresentInDestination(value: String) = value.contains(decimalSeparator, false)
}
