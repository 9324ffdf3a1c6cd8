/*
 * Shows the list of documents under review. It plugs its own view model, adapter, layout and
 * RecyclerView into SNSBaseListDocumentsFragment. It then fills the title, subtitle and footer
 * from the PENDING status strings, passed through asMarkdown. Link taps in the footer are
 * forwarded to the view model's onLinkClicked.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.presentation.adapters.documents.SNSReviewingDocumentsAdapter
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment

internal class SNSReviewingDocumentsFragment : SNSBaseListDocumentsFragment<SNSReviewingDocumentsViewModel>() {

    /**
     * The factory runs on first access, and it receives the fragment's arguments as default
     * saved-state values. The instance is kept by the fragment's ViewModelStore, so later reads
     * return the same object.
     */
    override val viewModel: SNSReviewingDocumentsViewModel by viewModels { SNSReviewingDocumentsViewModelFactory(this, arguments) }

    override val adapter: SNSReviewingDocumentsAdapter by lazy { SNSReviewingDocumentsAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.sns_fragment_reviewing_documents
    }

    /**
     * The RecyclerView is looked up again on every read, so this is null whenever the fragment has
     * no view.
     */
    override val list: RecyclerView?
        get() = view?.findViewById(R.id.sns_list)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<TextView>(R.id.sns_title)?.text = getStringResource(R.string.sns_status_PENDING_title).asMarkdown(requireContext())
        this.view?.findViewById<TextView>(R.id.sns_subtitle)?.text = getStringResource(R.string.sns_status_PENDING_subtitle).asMarkdown(requireContext())
        this.view?.findViewById<TextView>(R.id.sns_footer)?.text = getStringResource(R.string.sns_status_PENDING_footerHtml).asMarkdown(requireContext())
        this.view?.findViewById<TextView>(R.id.sns_footer)?.handleUrlClicks { viewModel.onLinkClicked(it) }
    }

}
