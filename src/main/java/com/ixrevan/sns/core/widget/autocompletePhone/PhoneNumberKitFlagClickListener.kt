package com.ixrevan.sns.core.widget.autocompletePhone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.CountryPickerBottomSheet

/** A tap on the flag opens the country picker; the picked country sets the phone's country. */
class PhoneNumberKitFlagClickListener(
    private val phoneNumberKit: PhoneNumberKit,
    private val fragmentManager: FragmentManager,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        CountryPickerBottomSheet().apply {
            arguments = Bundle().apply { putParcelable("config", phoneNumberKit.appConfig) }
            onCountrySelectedListener = { country -> if (country != null) phoneNumberKit.setCountry(country) }
        }.show(fragmentManager, "CountryPickerBottomSheet")
    }
}
