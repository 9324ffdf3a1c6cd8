/*
 * Forwards a screen's progress flag, null included, to its host activity when that activity is an
 * SNSAppListener; otherwise the flag is dropped.
 */
package com.ixrevan.sns.presentation.screen.verification

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixrevan.sns.core.common.SNSAppListener

/** Hands a screen's progress to its host activity. */
internal class ShowProgressObserver(private val fragment: Fragment) : Observer<Boolean> {
    override fun onChanged(show: Boolean?) {
        (fragment.activity as? SNSAppListener)?.onProgress(show)
    }
}
