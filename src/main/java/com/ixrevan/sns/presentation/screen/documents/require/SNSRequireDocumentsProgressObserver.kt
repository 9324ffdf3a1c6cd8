package com.ixrevan.sns.presentation.screen.documents.require

import androidx.lifecycle.Observer
import com.ixrevan.sns.core.common.SNSAppListener

/**
 * This class implements smart cast to Android Activity and to [SNSAppListener].
 * It forwards progress events outside
 */
internal class SNSRequireDocumentsProgressObserver(private val fragment: SNSRequireDocumentsFragment) : Observer<Boolean> {

    /**
     * A null activity, or one that does not implement SNSAppListener, drops the progress event
     * silently.
     */
    override fun onChanged(show: Boolean?) {
        (fragment.activity as? SNSAppListener)?.onProgress(show)
    }
}
