/*
 * A base list screen that seeds its view model from fragment arguments and the context's
 * agreement, then shows documents in a vertically spaced RecyclerView supplied by the subclass.
 * The seeded values are written before onLoad is called, and the observers are registered after
 * it. Document updates are merged into the adapter's existing items in place rather than replacing
 * the list. A show-documents event finishes the flow by posting a cancel result, which the base
 * fragment forwards to the activity.
 */
package com.ixrevan.sns.presentation.screen.documents

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrevan.sns.core.common.getAgreement
import com.ixrevan.sns.core.common.getPx
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.decorator.VerticalSpaceItemDecoration
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

abstract class SNSBaseListDocumentsFragment<VM: SNSBaseListDocumentsViewModel>(): SNSBaseFragment<VM>() {

    /**
     * Nullable, so list setup is skipped when the subclass has no list view.
     */
    abstract val list: RecyclerView?
    abstract val adapter: SNSBaseRecyclerAdapter<Document, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // 12 is converted by getPx to set the gap between rows.
            addItemDecoration(VerticalSpaceItemDecoration(getPx(12)))
            adapter = this@SNSBaseListDocumentsFragment.adapter
        }

        // A missing arguments bundle or key yields null, which is written to the view model as is.
        val applicant = arguments?.applicant
        val documents = arguments?.documents
        val agreement: Agreement? = context?.getAgreement()
        viewModel._applicantLiveData.value = applicant
        viewModel._documentsLiveData.value = documents
        viewModel._agreementLiveData.value = agreement

        viewModel.onLoad()

        // Two observers watch the same documents LiveData, and both are notified on every change.
        viewModel.documentsLiveData.observe(viewLifecycleOwner, SNSBaseListDocumentsFragmentResourcesObserver(this))

        viewModel.documentsLiveData.observe(viewLifecycleOwner, object : Observer<List<Document>> {
            override fun onChanged(value: List<Document>?) {
                value?.let {
                    updateDocumentsState(it)
                }
            }
        })

        viewModel.showDocumentsLiveData.observe(viewLifecycleOwner, object : Observer<Event<Boolean>> {
            override fun onChanged(value: Event<Boolean>?) {
                value?.getContentIfNotHandled()?.let {
                    showDocuments()
                }
            }
        })
    }

    /**
     * The adapter must be an SNSDocumentsAdapter, or the cast throws. Each current item is matched
     * to an incoming document by id, and SNSDocument items get the updated Document. Unmatched
     * items stay unchanged, and incoming documents not already listed are not added.
     */
    protected open fun updateDocumentsState(documents: List<Document>) {
        (adapter as SNSDocumentsAdapter)
            .currentList
            .onEach { item ->
                documents.firstOrNull { it.id == item.id }?.let { updated ->
                    (item as? SNSDocument)?.document = updated
                }
            }

        // Items were changed in place rather than replaced, so a full redraw is requested.
        adapter.notifyDataSetChanged()
    }

    protected open fun showDocuments() {
        // Without a session, the session id and version fall back to empty strings. The final step
        // is Rejected when isRejected() is true, otherwise Approved.
        viewModel.cancelActionLiveData.value = Event(
            SNSCompletionResult.fromCancelled(
                viewModel.snsSessionLiveData.value?.sessionId ?: "",
                viewModel.snsSessionLiveData.value?.snsVersion ?: "",
                SNSCompletionResult.ResultHandlerCancelled(
                    if (viewModel.isRejected()) {
                        SNSCompletionResult.FinalStep.Rejected
                    } else {
                        SNSCompletionResult.FinalStep.Approved
                    }
                )
            )
        )
    }

    companion object {

        /**
         * These Bundle getters read the argument keys defined below.
         */
        private val Bundle.applicant: Applicant?
            get() = getParcelable(ARGS_APPLICANT)

        private val Bundle.documents: List<Document>?
            get() = getParcelableArrayList<Document>(ARGS_DOCUMENTS)

        const val ARGS_APPLICANT = "ARGS_APPLICANT"

        const val ARGS_DOCUMENTS = "ARGS_DOCUMENTS"
    }


}
