/*
 * Limits how many digits an input field accepts after the locale's decimal separator. filter
 * previews the text each edit would produce, then returns "" to refuse it, a shortened paste, or
 * null to accept it.
 */
package com.dalneza.brokstock.utility

import android.text.InputFilter
import android.text.Spanned

import java.text.DecimalFormatSymbols

class OrdersFractionPortionLimitFilter(@JvmField val maxFractionPortionLength: Int) :
    InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        val newValue = source.toString()
        val existingValue = dest.toString()

        if (newValue.isNotEmpty()) {
            val separator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()

            // A lone separator is refused when no fraction is allowed; otherwise the edit is
            // spliced into the text and the part after the separator measured, so with a limit of
            // 2, typing "5" after "12.34" is refused.
            if (newValue == separator && maxFractionPortionLength == 0
                || ((existingValue.contains(separator) || newValue == separator)
                        && StringBuilder(existingValue).replace(dstart, dend, newValue).contains(separator)
                        && StringBuilder(existingValue).replace(dstart, dend, newValue).split(separator)[1].length > maxFractionPortionLength)) {
                return ""
            }
            else if (newValue.length > 1
                && newValue.formatToBigDecimal().scale() > 0
                && newValue.contains(separator)
                && newValue.substring(newValue.indexOf(separator), newValue.length - 1).length > maxFractionPortionLength) {
                // Multi-character input is cut to the separator plus the allowed digits: "1.23456"
                // with a limit of 2 becomes "1.23".
                return newValue.substring(0, newValue.indexOf(separator) + maxFractionPortionLength + 1)
            }
        }

        // null tells the framework to keep the source as typed.
        return null

    }
}
