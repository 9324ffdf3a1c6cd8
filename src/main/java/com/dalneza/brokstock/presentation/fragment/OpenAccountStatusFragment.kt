/*
 * Shows where the account application stands: a title and button text picked from the status's
 * account screen, a bulleted list of required and declined documents, and a progress bar that is
 * hidden once a status arrives. onViewCreated wires the toolbar and the button, and the button
 * hands the click to the view model. onActivityCreated, which runs later, observes the view
 * model's status and draws each value through showStatus.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.model.StatusModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountStatusViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel
import com.dalneza.brokstock.utility.setupToolbar
import dagger.hilt.android.AndroidEntryPoint
import android.widget.LinearLayout
import com.dalneza.brokstock.domain.entity.RequiredDocEntity

/**
 * Where the account application stands, from the next creation step: documents to prepare,
 * invalid documents, processing or declined. The button goes on from the step shown.
 */
@AndroidEntryPoint
class OpenAccountStatusFragment : Hilt_OpenAccountStatusFragment() {

    override val viewModel: OpenAccountStatusViewModel by flowViewModels<OpenAccountStatusViewModel, OpenAccountViewModel>(
        R.id.nav_graph_open_account
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fmt_open_account_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar))
        // The button only forwards the click, and the view model decides what the next step is.
        view.findViewById<Button>(R.id.nextButton).setOnClickListener { viewModel.onNextButtonClicked() }
    }

    /**
     * This runs after onViewCreated, so the toolbar and button are wired before the first status
     * is drawn. The observation is tied to viewLifecycleOwner, so it follows the view's lifetime
     * and showStatus can call requireView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // reading _docs starts loading the steps
        viewModel._docs.observe(viewLifecycleOwner) { status -> showStatus(status) }
    }

    private fun showStatus(status: StatusModel) {
        val view = requireView()
        // Each known screen picks its own title and button pair. Any other AccountScreen value
        // falls to the generic next-step pair until it gets its own branch.
        val (title, button) = when (status.accountScreen) {
            AccountScreen.DOCUMENTS_PREPARATION ->
                R.string.open_account_status_documents_title to R.string.open_account_status_documents_button
            AccountScreen.INVALID_DOCUMENTS ->
                R.string.open_account_status_invalid_title to R.string.open_account_status_invalid_button
            AccountScreen.PROCESSING ->
                R.string.open_account_status_processing_title to R.string.open_account_status_processing_button
            AccountScreen.APPLICATION_DECLINED ->
                R.string.open_account_status_declined_title to R.string.open_account_status_declined_button
            else -> R.string.open_account_status_next_title to R.string.open_account_status_next_button
        }
        view.findViewById<TextView>(R.id.titleTextView).setText(title)
        view.findViewById<Button>(R.id.nextButton).setText(button)

        // required documents with their alternatives, then the declined ones with the reason
        val docs = status.docsAccountScreen.orEmpty().map { doc ->
            doc.alternatives?.takeIf { it.isNotEmpty() }?.let { "${doc.title} (${it.joinToString()})" } ?: doc.title
        } + status.docsDeclinedDocEntity.orEmpty().map { doc -> "${doc.title}: ${doc.declineReason}" }
        // A required document A with alternatives [B, C] reads "• A (B, C)", and one with null or
        // empty alternatives reads "• A". A declined one reads "• A: reason". When both lists are
        // null or empty, the view is hidden.
        view.findViewById<TextView>(R.id.docsTextView).apply {
            text = docs.joinToString("\n") { "• $it" }
            visibility = if (docs.isEmpty()) View.GONE else View.VISIBLE
        }
        // showStatus hides the progress bar on each status, so it shows only until the first value
        // arrives.
        view.findViewById<View>(R.id.progressBar).visibility = View.GONE
    }

    companion object {
        /** Lists [docs] in [container] (emptied first), one line per document with its alternatives. */
        fun inflateRequiredDocs(docs: List<RequiredDocEntity>, container: LinearLayout) {
            // Emptying the container first lets the helper run again with a new list without
            // doubling the rows. A document A with alternatives [B] reads "A / B", and with null
            // alternatives it reads just "A".
            container.removeAllViews()
            docs.forEach { doc ->
                container.addView(TextView(container.context).apply {
                    text = (listOf(doc.title) + doc.alternatives.orEmpty()).joinToString(" / ")
                })
            }
        }
    }
}
