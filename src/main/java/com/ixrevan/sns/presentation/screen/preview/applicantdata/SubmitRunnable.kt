/*
 * A Runnable that submits the form; FieldsObserver attaches it to the last field.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

internal class SubmitRunnable(private val fragment: SNSApplicantDataDocumentFragment) : Runnable {
    override fun run() {
        fragment.submitValues()
    }
}
