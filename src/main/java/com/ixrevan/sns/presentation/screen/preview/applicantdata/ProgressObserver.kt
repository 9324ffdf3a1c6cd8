/*
 * Passes each loading flag to the host activity's onProgress, and does nothing if there is no
 * activity or it does not implement SNSAppListener.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import androidx.lifecycle.Observer

import com.ixrevan.sns.core.common.SNSAppListener

internal class ProgressObserver(private val fragment: SNSApplicantDataDocumentFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val listener = fragment.activity as? SNSAppListener
        listener?.onProgress(value as Boolean)
    }
}
