package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.text.InputFilter
import android.text.Spanned

/** Lets into a phone number only what one is written with: digits, a leading +, spaces, dashes and brackets. */
internal class PhoneFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c.isDigit() || c in " -()" || (c == '+' && dstart == 0 && i == start)) kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}
