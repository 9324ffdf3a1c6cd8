/*
 * Formats a phone number as it is typed, using per-country masks from the app config. setCountry
 * picks the country's mask, shows its flag and reformats the current text. The caller attaches
 * textWatcher to the field; it then reformats every edit. Both input and flagView must be set
 * before setCountry can change anything. With no country or mask, text passes through unchanged.
 */
package com.ixrevan.sns.core.widget.autocompletePhone

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.remote.Mask
import com.ixrevan.sns.core.getFlagDrawable

/**
 * Phone input by country: the country's flag, its calling code and its number masks
 * (uiConf.phoneMasks: ISO code -> {countryCode, masks}, '#' a digit) format what is typed.
 */
class PhoneNumberKit(private val context: Context, val appConfig: AppConfig) {

    /**
     * The masks are parsed once, when the kit is created. Without a "phoneMasks" entry the map is
     * empty, and no country gets a mask.
     */
    private val masks: Map<String, Mask> = appConfig.uiConf?.get("phoneMasks")?.let {
        Gson().fromJson<Map<String, Mask>>(it, object : TypeToken<Map<String, Mask>>() {}.type)
    }.orEmpty()

    var input: TextInputLayout? = null
    var flagView: ImageView? = null

    private var mask: Mask? = null
    private var formatting = false

    /** Keeps the typed number in the country's format: "+code" then the digits by the first mask long enough. */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (formatting || s == null) return
            val formatted = format(s.toString())
            if (formatted != s.toString()) {
                // The flag stops the replace below from re-entering afterTextChanged and
                // formatting its own output again.
                formatting = true
                s.replace(0, s.length, formatted)
                formatting = false
            }
        }
    }

    fun setCountry(country: Country?) {
        mask = country?.let { masks[it.countryCodeName]?.preparedMask() }
        flagView?.setImageDrawable(country?.getFlagDrawable(context))
        input?.editText?.setText(format(input?.editText?.text?.toString().orEmpty()))
    }

    private fun format(raw: String): String {
        val mask = mask ?: return raw
        val digits = mask.getPureNumber(raw)
        // Takes the first mask with room for every digit, else the longest mask. For example,
        // digits "12345" with masks "### ##" and "### ### ####" pick "### ##" and give "+code 123
        // 45".
        val pattern = mask.masks.firstOrNull { m -> m.count { it == '#' } >= digits.length } ?: mask.masks.maxByOrNull { it.length }
        val out = StringBuilder("+${mask.countryCode.orEmpty()} ")
        var next = 0
        for (c in pattern.orEmpty()) {
            if (next == digits.length) break
            out.append(if (c == '#') digits[next++] else c)
        }
        // Digits beyond the chosen mask are appended unformatted, so none are dropped.
        return out.append(digits.substring(next)).toString()
    }
}
