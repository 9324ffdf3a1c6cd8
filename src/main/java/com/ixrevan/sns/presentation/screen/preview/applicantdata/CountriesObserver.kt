/*
 * Stores each emitted country map on the fragment, where FieldsObserver reads it to fill the
 * country pickers.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import androidx.lifecycle.Observer

internal class CountriesObserver(private val fragment: SNSApplicantDataDocumentFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.countries = value as Map<String, String>
    }
}
