/*
 * Makes the fragment's content group visible or hidden to match each Boolean this observer
 * receives.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.dalneza.bcstrade.R

internal class SNSPreviewSelfieContentVisibilityObserver(private val fragment: SNSPreviewSelfieFragment) : Observer<Boolean> {

    override fun onChanged(isVisible: Boolean) {
        // If the fragment has no view yet, or the group is absent, the update is skipped.
        fragment.view?.findViewById<Group>(R.id.sns_content)?.let {
            it.isVisible = isVisible
        }
    }
}
