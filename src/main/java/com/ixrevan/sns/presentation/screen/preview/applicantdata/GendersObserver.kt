/*
 * Stores the emitted gender map, which maps keys to display names, on the fragment for the gender
 * picker that FieldsObserver builds.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import androidx.lifecycle.Observer

internal class GendersObserver(private val fragment: SNSApplicantDataDocumentFragment) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        fragment.genders = value as Map<String, String>
    }
}
