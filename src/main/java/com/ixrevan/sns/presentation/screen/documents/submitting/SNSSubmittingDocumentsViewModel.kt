/*
 * Adds nothing to SNSBaseListDocumentsViewModel except an info log each time an instance is
 * constructed.
 */
package com.ixrevan.sns.presentation.screen.documents.submitting

import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel
import timber.log.Timber

class SNSSubmittingDocumentsViewModel : SNSBaseListDocumentsViewModel() {

    init {
        Timber.i("SubmittingDocumentsViewModel is created")
    }

}
