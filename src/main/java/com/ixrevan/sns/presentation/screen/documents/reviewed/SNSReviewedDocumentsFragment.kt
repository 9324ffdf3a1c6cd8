/*
 * Shows the reviewed documents in a list together with the moderation result and comment. The view
 * model comes from a saved-state factory that is given the fragment's arguments. onViewCreated
 * binds seven of the view model's LiveData streams to observer classes, and each observer holds
 * this fragment so it can reach the views below. A tap on a list item goes back into the view
 * model as a preview event. Views are looked up on every access, so they are null whenever no view
 * exists.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.presentation.adapters.documents.SNSReviewedDocumentsAdapter
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment

class SNSReviewedDocumentsFragment : SNSBaseListDocumentsFragment<SNSReviewedDocumentsViewModel>() {

    /**
     * The factory gets this fragment as the saved-state registry owner and the fragment arguments
     * as default args, so the view model is scoped to this fragment.
     */
    override val viewModel: SNSReviewedDocumentsViewModel by viewModels { SNSReviewedDocumentsViewModelFactory(this, arguments) }

    /**
     * Created on first access and reused after that; the callback only reads viewModel when a
     * document is tapped.
     */
    override val adapter: SNSBaseRecyclerAdapter<Document, *> by lazy {
        SNSReviewedDocumentsAdapter { document ->
            // Only rejected or not yet submitted documents open a preview
            if (document.isRejected || !document.isSubmitted) {
                viewModel._showDocumentPreviewActionLiveData.value = Event(document)
            }
        }
    }
    override fun getLayoutId(): Int = R.layout.sns_fragment_reviewed_documents

    /**
     * These getters call findViewById on every read and return null before onViewCreated or after
     * the view is destroyed.
     */
    val ivResult: ImageView?
        get() = view?.findViewById(R.id.sns_status_icon)
    val tvModerationComment: TextView?
        get() = view?.findViewById(R.id.sns_status_comment)
    val tvFooter: TextView?
        get() = view?.findViewById(R.id.sns_footer)
    val svModerationComment: ScrollView?
        get() = view?.findViewById(R.id.sns_scroller)
    override val list: RecyclerView?
        get() = view?.findViewById(R.id.sns_list)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to viewLifecycleOwner detaches the observers when the view is destroyed, so
        // running onViewCreated again does not stack duplicate observers.
        viewModel._titleLiveData.observe(viewLifecycleOwner, SNSReviewedDocumentsFragmentTitleObserver(this))
        viewModel._subtitleLiveData.observe(viewLifecycleOwner, SNSReviewedDocumentsFragmentSubtitleObserver(this))
        viewModel._footerLiveData.observe(viewLifecycleOwner, SNSReviewedDocumentsFragmentFooterObserver(this))
        viewModel._showImageResultLiveData.observe(viewLifecycleOwner, SNSReviewedDocumentsFragmentResultObserver(this))
        viewModel.moderationTitle.observe(viewLifecycleOwner, SNSReviewedDocumentsFragmentStatusTitleObserver(this))
        viewModel.moderationCommentRes.observe(viewLifecycleOwner, SNSReviewedDocumentsFragmentModerationObserver(this))
        viewModel._moderationComment.observe(viewLifecycleOwner, SNSReviewedDocumentsFragmentCommentObserver(this))
    }
}
