/*
 * Sets the warning sheet's collapsed peek height to the warning group's height minus its message
 * height. For example, 300 − 120 leaves 180, so the collapsed sheet hides the message.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.view.View
import android.widget.TextView

import com.dalneza.bcstrade.R

class ShowErrorPreDrawRunnable(
    private val group: View,
    private val fragment: SNSPreviewPhotoDocumentFragment<*>
) : Runnable {
    override fun run() {
        group.apply {
            val warningMessageHeight = fragment.vgWarning?.findViewById<TextView>(R.id.sns_warning_message)?.height
                ?: 0
            // A missing message view counts as 0 height. bsbWarning must already be initialized.
            fragment.bsbWarning.peekHeight = (fragment.vgWarning?.height ?: 0) - warningMessageHeight
        }
    }

}
