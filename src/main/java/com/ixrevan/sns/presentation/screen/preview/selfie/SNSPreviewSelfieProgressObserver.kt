/*
 * Passes each observed progress flag on to the hosting activity's progress callback.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import androidx.lifecycle.Observer
import com.ixrevan.sns.core.common.SNSAppListener

internal class SNSPreviewSelfieProgressObserver(private val fragment: SNSPreviewSelfieFragment) : Observer<Boolean> {

    /**
     * No call is made when the fragment is detached or its activity is not an SNSAppListener.
     */
    override fun onChanged(showProgress: Boolean) {
        (fragment.activity as? SNSAppListener)?.onProgress(showProgress)
    }
}
