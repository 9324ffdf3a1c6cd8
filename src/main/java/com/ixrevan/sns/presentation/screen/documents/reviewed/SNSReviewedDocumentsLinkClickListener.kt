/*
 * Forwards a tapped link's URL to the reviewed-documents view model's onLinkClicked.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed

class SNSReviewedDocumentsLinkClickListener(private val fragment: SNSReviewedDocumentsFragment) : (String) -> Unit {
    override fun invoke(url: String) = fragment.viewModel.onLinkClicked(url)
}
