/*
 * Sets up phone-number entry once countries and app config arrive. It builds a PhoneNumberKit
 * bound to the fragment's phone layout and picks the current country from the loaded map. It also
 * shows the flag in a separate icon view whose clicks go to a listener holding the kit and the
 * parent fragment manager.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.text.InputType
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKit
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKitFlagClickListener

internal class CountriesLoadedObserver(private val fragment: SNSSendVerificationFragment) :
    Observer<SNSEmailVerificationViewModel.LoadedData> {
    override fun onChanged(loadedData: SNSEmailVerificationViewModel.LoadedData) {
        val phoneNumberKit = PhoneNumberKit(fragment.requireContext(), loadedData.appConfig)
        // If the phone layout is null, nothing is wired, although the kit was already built.
        fragment.tlPhone?.let { inputLayout ->
            val country = Country.getCountriesFromMap(loadedData.countriesData.countriesMap ?: emptyMap())
                .find {
                    // A null countries map becomes empty. When no code name equals
                    // currentCountryKey, country is null and setCountry receives null.
                    it.countryCodeName == loadedData.countriesData.currentCountryKey
                }
            val iconView: ImageView? = fragment.view?.findViewById(R.id.sns_icon)
            with(phoneNumberKit) {
                input = inputLayout
                inputLayout.editText?.inputType = InputType.TYPE_CLASS_PHONE
                // The kit's text watcher is attached after the kit takes the layout as its input,
                // and the field is switched to phone input.
                inputLayout.editText?.addTextChangedListener(textWatcher)
            }
            // The layout's own start icon is hidden, made non-checkable and left without a tint.
            // The flag goes in the sns_icon view looked up from the fragment's root instead.
            inputLayout.isStartIconVisible = false
            inputLayout.isStartIconCheckable = false
            inputLayout.setStartIconTintList(null)
            phoneNumberKit.flagView = iconView
            phoneNumberKit.setCountry(country)
            // The listener is only set if sns_icon was found, since flagView may be null.
            fragment.parentFragmentManager.let {
                phoneNumberKit.flagView?.setOnClickListener(
                    PhoneNumberKitFlagClickListener(
                        phoneNumberKit,
                        it
                    )
                )
            }
        }
    }
}
