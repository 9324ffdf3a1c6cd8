/*
 * Shows the list of documents still to be submitted, wiring its view model, adapter, layout and
 * RecyclerView into SNSBaseListDocumentsFragment. The header and footer use the INCOMPLETE status
 * strings through asMarkdown. The primary button starts a document request through the view model,
 * and footer links go to onLinkClicked. A tap on a list item reaches the view model only for a
 * submitted document, as a preview request.
 */
package com.ixrevan.sns.presentation.screen.documents.submitting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.adapters.documents.SNSSubmittingDocumentsAdapter
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment

internal class SNSSubmittingDocumentsFragment : SNSBaseListDocumentsFragment<SNSSubmittingDocumentsViewModel>() {

    override val viewModel: SNSSubmittingDocumentsViewModel by viewModels { SNSSubmittingDocumentsViewModelFactory(this, arguments) }

    /**
     * The adapter is built once per fragment instance, on first access. Its click callback reads
     * viewModel at tap time rather than when the adapter is created.
     */
    override val adapter: SNSSubmittingDocumentsAdapter by lazy {
        SNSSubmittingDocumentsAdapter { document ->
            // Only submitted documents can be previewed
            if (document.isSubmitted) {
                // A tap on an unsubmitted document falls through here and has no effect.
                viewModel._showDocumentPreviewActionLiveData.value = Event(document)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sns_fragment_submitting_documents
    }

    override val list: RecyclerView?
        get() = view?.findViewById(R.id.sns_list)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<TextView>(R.id.sns_title)?.text = getStringResource(R.string.sns_status_INCOMPLETE_title).asMarkdown(requireContext())
        this.view?.findViewById<TextView>(R.id.sns_subtitle)?.text = getStringResource(R.string.sns_status_INCOMPLETE_subtitle).asMarkdown(requireContext())
        this.view?.findViewById<TextView>(R.id.sns_footer)?.text = getStringResource(R.string.sns_status_INCOMPLETE_footerHtml).asMarkdown(requireContext())
        // The button label comes from getTextResource and is set as is, without the asMarkdown
        // step used for the texts above.
        this.view?.findViewById<Button>(R.id.sns_primary_button)?.text = getTextResource(R.string.sns_status_INITIAL_action_continue)
        this.view?.findViewById<TextView>(R.id.sns_footer)?.handleUrlClicks { viewModel.onLinkClicked(it) }
        this.view?.findViewById<Button>(R.id.sns_primary_button)?.setOnClickListener { viewModel.onDocumentRequestStart() }
    }
}
