/*
 * Shows the form container when the flag is true and hides it otherwise; INVISIBLE keeps the
 * container's layout space, whereas GONE would not.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.view.View

import androidx.lifecycle.Observer

internal class ProgressVisibilityObserver(private val fragment: SNSApplicantDataDocumentFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.vgContent?.visibility = when (value as Boolean) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }
}
