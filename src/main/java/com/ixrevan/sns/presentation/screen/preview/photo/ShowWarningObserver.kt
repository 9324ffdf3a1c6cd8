/*
 * Observes the preview's warning. Null hides it through the fragment; anything else fills in the
 * message, collapses the bottom sheet and applies the error or plain variant just before the next
 * draw.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.view.View
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.dalneza.bcstrade.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Shows the picture's warning in the bottom sheet (collapsed to all but its message), or hides it. */
class ShowWarningObserver(private val fragment: SNSPreviewPhotoDocumentFragment<*>) :
    androidx.lifecycle.Observer<SNSPreviewPhotoDocumentViewModel.Warning?> {

    override fun onChanged(warning: SNSPreviewPhotoDocumentViewModel.Warning?) {
        // Without the warning group the update is dropped, a null warning included.
        val group = fragment.vgWarning ?: return
        if (warning == null) {
            fragment.hideWarning()
            return
        }
        group.findViewById<TextView>(R.id.sns_warning_message)?.text = warning.message
        fragment.tvIdDoc?.visibility = View.VISIBLE
        // Deferred to pre-draw so the runnable runs after the new message has been measured and
        // laid out.
        OneShotPreDrawListener.add(group,
            if (warning.isError) ShowErrorPreDrawRunnable(group, fragment) else ShowWarningPreDrawRunnable(group, fragment))
        fragment.bsbWarning.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
