/*
 * Shows a chosen country in the selector field, then closes the dropdown after the platform's long
 * animation time.
 */
package com.ixrevan.sns.camera.photo.presentation

import com.ixrevan.sns.core.common.Country

internal class CountrySelectedRunnable(
        private val activity: SNSDocumentSelectorActivity,
        private val country: Country?,
) : Runnable {

    override fun run() {
        // Passing false turns off filtering, so setting the text does not reopen the suggestions;
        // a null country shows as "null".
        activity.snsCountrySelector?.editor?.setText(country.toString(), false)
        activity.snsCountrySelector?.editor?.postDelayed(
                DismissDropDownRunnable(activity),
                activity.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        )
    }
}
