/*
 * Asks the fragment's view model to show the picker whenever the attached view is clicked.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import android.view.View

internal class SNSPreviewSelfiePickerClickListener(private val fragment: SNSPreviewSelfieFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.showPicker()
    }
}
