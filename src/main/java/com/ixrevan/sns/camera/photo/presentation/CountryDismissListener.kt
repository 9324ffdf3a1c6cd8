/*
 * When the country dropdown closes with the field left empty, this puts back the country captured
 * at construction, which may be null.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.widget.AutoCompleteTextView
import com.ixrevan.sns.core.common.Country

internal class CountryDismissListener(
    private val activity: SNSDocumentSelectorActivity,
    private val country: Country?,
) : AutoCompleteTextView.OnDismissListener {

    override fun onDismiss() {
        if (activity.snsCountrySelector?.editor?.text.isNullOrEmpty()) {
            activity.setCountry(country)
        }
    }
}
