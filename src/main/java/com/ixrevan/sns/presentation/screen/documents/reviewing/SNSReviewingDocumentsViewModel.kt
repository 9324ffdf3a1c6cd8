/*
 * Adds nothing to SNSBaseListDocumentsViewModel except an info log each time an instance is
 * constructed.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewing

import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel
import timber.log.Timber

class SNSReviewingDocumentsViewModel : SNSBaseListDocumentsViewModel() {

    init {
        Timber.i("ReviewingDocumentsViewModel is created")
    }

}
