/*
 * Handles the continue tap on the require-documents screen by showing progress, firing a one-shot
 * document-screen event, and then running the view model's continue action in a coroutine.
 */
package com.ixrevan.sns.presentation.screen.documents.require

import android.view.View
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.Event
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

internal class SNSRequireDocumentsContinueClickListener(private val fragment: SNSRequireDocumentsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.apply {
            _showProgressLiveData.value = true
            _showDocumentScreenActionLiveData.value = Event(Any())
            // NonCancellable keeps onContinueClickedAction running even if viewModelScope is
            // cancelled when the view model is cleared.
            viewModelScope.launch(NonCancellable) { onContinueClickedAction() }
        }
    }
}
