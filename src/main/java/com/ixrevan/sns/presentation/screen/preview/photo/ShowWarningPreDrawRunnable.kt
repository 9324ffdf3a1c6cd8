/*
 * Sets the warning sheet's peek height to the group's height minus the message's height. For
 * example, 300 − 120 gives 180, so the collapsed sheet shows everything but the message.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.view.View
import android.widget.TextView

import com.dalneza.bcstrade.R

class ShowWarningPreDrawRunnable(
    private val group: View,
    private val fragment: SNSPreviewPhotoDocumentFragment<*>
) : Runnable {

    override fun run() {
        group.apply {
            val warningMessageHeight = fragment.vgWarning?.findViewById<TextView>(R.id.sns_warning_message)?.height
                ?: 0
            // A missing message view subtracts 0. Running before onViewCreated has set bsbWarning
            // throws.
            fragment.bsbWarning.peekHeight = (fragment.vgWarning?.height ?: 0) - warningMessageHeight
        }
    }

}
