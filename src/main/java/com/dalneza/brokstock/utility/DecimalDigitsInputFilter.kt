/*
 * Blocks further typing in a numeric field once the existing text breaks a pattern built from a
 * digit limit and a decimal-place limit. The pattern is compiled on the first filter call; if
 * compiling fails, every later call lets all edits through.
 */
package com.dalneza.brokstock.utility

import android.text.InputFilter
import android.text.Spanned
import timber.log.Timber
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class DecimalDigitsInputFilter(maxDigitsIncludingPoint: Int?, private val maxDecimalPlaces: Int) :
    InputFilter {
    private var isPatternFine = true

    private val pattern: Pattern by lazy {
        try {
            var adjustedMaxDecimalPlaces = maxDecimalPlaces
            if (adjustedMaxDecimalPlaces < 1) {
                adjustedMaxDecimalPlaces = 1
            } else {
                adjustedMaxDecimalPlaces -= 1
            }
            // The pattern tests the text before the new character is added. With maxDecimalPlaces
            // 2 it allows one decimal digit, so "12.5" passes and "12.55" can be typed, but then
            // "12.55" fails.
            val decimalPart = if (maxDecimalPlaces < 1) "|" else "(((\\.|,)[0-9]{0," + adjustedMaxDecimalPlaces + "})?)||(\\.)?"
            if (maxDigitsIncludingPoint != null) {
                Pattern.compile("[0-9]{0," + (maxDigitsIncludingPoint - 1) + "}+" + decimalPart)
            } else {
                Pattern.compile("[0-9]+" + decimalPart)
            }
        } catch (exception: PatternSyntaxException) {
            Timber.e("PatternSyntaxException: ${exception.message}")
            isPatternFine = false
            Pattern.compile("")
        }
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (!isPatternFine) {
            return null
        }
        val matcher = pattern.matcher(dest)
        // The edit is rejected only near the end of the text, within the last maxDecimalPlaces
        // characters.
        if (!matcher.matches() && (dest == null || dend >= dest.length - maxDecimalPlaces)) return ""
        return null
    }

}
