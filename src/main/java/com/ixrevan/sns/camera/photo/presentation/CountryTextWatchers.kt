package com.ixrevan.sns.camera.photo.presentation

import android.text.Editable
import android.text.TextWatcher
import com.ixrevan.sns.core.common.Country

/** While the selector is empty, the applicant's own country shows in it as the placeholder. */
internal class CountryTextWatcher1(
    private val activity: SNSDocumentSelectorActivity,
    private val country: Country?,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        activity.snsCountrySelector?.placeholderText = if (s.isNullOrEmpty()) country?.countryName else null
    }
}

/** The text naming a country of the list loads that country's documents; any other text, none. */
internal class CountryTextWatcher2(
    private val activity: SNSDocumentSelectorActivity,
    private val countries: List<Country>,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        val name = s?.toString()?.trim()
        activity.viewModel.onCountryChanged(countries.firstOrNull { it.countryName.equals(name, ignoreCase = true) }?.countryCodeName)
    }
}
