/*
 * On click, starts uploading the recorded video selfie when both a file and a non-empty phrase
 * exist; otherwise goes straight to the verification screen.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import timber.log.Timber

internal class SNSPreviewSelfieUploadClickListener(private val fragment: SNSPreviewSelfieFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        with (fragment.viewModel) {
            val file: File? = _videoSelfieLiveData.value
            val phrase = this.phrase
            if (file != null && !phrase.isNullOrEmpty()) {
                // Progress is turned on before the coroutine starts, so it shows while the upload
                // runs.
                _showProgressLiveData.value = true
                Timber.d("Uploading video selfie fallback. File - ${file.absolutePath}, Phrase - ${this.phrase}")

                // The upload runs in the view model's scope, not the click's.
                viewModelScope.launch { uploadVideoSelfie(file) }
            } else {
                onMoveToVerificationScreen(true)
            }
        }
    }
}
