package com.ixrevan.sns.presentation.screen.base

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel as CoreViewModel

/**
 * Base of the verification screens' view models: the actions their screens hand to the activity.
 */
abstract class SNSBaseViewModel : CoreViewModel() {

    val cancelActionLiveData = MutableLiveData<Event<SNSCompletionResult>>()

    val _showDocumentPreviewActionLiveData = MutableLiveData<Event<Document>>()
    val showDocumentPreviewActionLiveData: LiveData<Event<Document>> = _showDocumentPreviewActionLiveData

    val showWebUrlActionLiveData = MutableLiveData<Event<Uri>>()

    val showSupport = MutableLiveData<Event<Boolean>>()

    /** A failure to show to the user. */
    val _throwErrorActionLiveData = MutableLiveData<Event<Exception>>()

    /** A link in a text: the support screen for "support", else the page in a browser. */
    fun onLinkClicked(url: String) {
        if (url == "support") {
            showSupport.value = Event(true)
        } else {
            showWebUrlActionLiveData.value = Event(Uri.parse(url))
        }
    }
}
