/*
 * A click handler that submits the form, while SubmitRunnable does the same for the keyboard's
 * Done action.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.view.View

internal class SubmitClickListener(private val fragment: SNSApplicantDataDocumentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.submitValues()
    }
}
