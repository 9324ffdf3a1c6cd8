/*
 * Chooses the review result's texts and image from the applicant, then gathers the moderators'
 * comments on rejected documents. onLoad must run after the applicant and documents are set;
 * without an applicant it does nothing. GREEN means approved. Any other answer is a final
 * rejection when the reject type is FINAL, otherwise a temporary one.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel

/**
 * The review's outcome: texts and icon by the answer, and the moderator's comment.
 */
class SNSReviewedDocumentsViewModel : SNSBaseListDocumentsViewModel() {

    val _titleLiveData = MutableLiveData<Int>()
    val _subtitleLiveData = MutableLiveData<Int>()
    val _footerLiveData = MutableLiveData<Int>()
    val _showImageResultLiveData = MutableLiveData<Pair<Int, SNSStepState>>()
    val moderationTitle = MutableLiveData<Int>()
    private val _moderationCommentRes = MutableLiveData<Int>()
    val moderationCommentRes: LiveData<Int> = _moderationCommentRes
    val _moderationComment = MutableLiveData<String?>()

    override fun onLoad() {
        val applicant = _applicantLiveData.value ?: return
        val documents = _documentsLiveData.value.orEmpty()
        when {
            applicant.reviewAnswer == "GREEN" -> {
                _titleLiveData.value = R.string.sns_status_APPROVED_title
                _subtitleLiveData.value = R.string.sns_status_APPROVED_subtitle
                // A zero id marks that the approved case has no footer text.
                _footerLiveData.value = 0
                _showImageResultLiveData.value = R.drawable.sns_ic_success to SNSStepState.APPROVED
            }
            // The reject type is checked only when the answer is not GREEN, so it is ignored for
            // approved applicants.
            applicant.reviewRejectType == "FINAL" -> {
                _titleLiveData.value = R.string.sns_status_FINAL_REJECTED_title
                _subtitleLiveData.value = R.string.sns_status_FINAL_REJECTED_subtitle
                _footerLiveData.value = R.string.sns_status_FINAL_REJECTED_footerHtml
                _showImageResultLiveData.value = R.drawable.sns_ic_fatal to SNSStepState.REJECTED
            }
            else -> {
                _titleLiveData.value = R.string.sns_status_TEMPORARY_DECLINED_title
                _subtitleLiveData.value = R.string.sns_status_TEMPORARY_DECLINED_subtitle
                _footerLiveData.value = R.string.sns_status_TEMPORARY_DECLINED_footerHtml
                _showImageResultLiveData.value = R.drawable.sns_ic_fatal to SNSStepState.REJECTED
            }
        }
        // the moderators' comments on the rejected documents, one a line
        val comments = documents.filter { it.isRejected }.mapNotNull { it.review?.moderationComment?.trim() }.filter { it.isNotEmpty() }
        // With no comments, the title id is 0 and no title is shown. For example, rejected
        // documents with comments " Blurry " and "" leave one comment, "Blurry", so the title is
        // set.
        moderationTitle.value = if (comments.isEmpty()) 0 else R.string.sns_status_moderation_title
        // Joining an empty list gives "", which takeIf turns into null. Comments "A" and "B"
        // become "A\nB".
        _moderationComment.value = comments.joinToString("\n").takeIf { it.isNotEmpty() }
    }
}
