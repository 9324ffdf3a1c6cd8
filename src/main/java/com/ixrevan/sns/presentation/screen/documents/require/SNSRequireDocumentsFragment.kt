/*
 * Shows the screen listing the documents a user must provide, with a title, a subtitle, a footer
 * rendered from markdown string resources, and a primary button. Footer link clicks and button
 * clicks go to the view model or to helper classes. The view model answers through LiveData: a
 * progress flag, one-shot events that ask the hosting activity to move to the next document, and
 * events that open the terms screen in the shared container.
 */
package com.ixrevan.sns.presentation.screen.documents.require

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.presentation.adapters.documents.SNSRequireDocumentsAdapter
import com.ixrevan.sns.presentation.dialogs.bottomsheet.TermsAndConditionsFragment
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment

internal class SNSRequireDocumentsFragment : SNSBaseListDocumentsFragment<SNSRequireDocumentsViewModel>() {

    override fun getLayoutId(): Int = R.layout.sns_fragment_require_documents

    override val viewModel: SNSRequireDocumentsViewModel by viewModels {
        SNSRequireDocumentsViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * Created on first access and then kept for the fragment's lifetime, so the same adapter
     * instance serves every view that is created.
     */
    override val adapter: SNSBaseRecyclerAdapter<Document, *> by lazy { SNSRequireDocumentsAdapter() }

    /**
     * Looked up on each access, so it is null before the view exists or after it is destroyed.
     */
    override val list: RecyclerView?
        get() = this.view?.findViewById(R.id.sns_list)

    /**
     * A new listener is built on every click and given a null view.
     */
    private fun onPrimaryButtonClick() = SNSRequireDocumentsContinueClickListener(this).onClick(null)

    private fun onShowProgress(show: Boolean?) = SNSRequireDocumentsProgressObserver(this).onChanged(show)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<TextView>(R.id.sns_title)?.text = context?.getStringResource(R.string.sns_status_INITIAL_title)?.asMarkdown(requireContext())
        this.view?.findViewById<TextView>(R.id.sns_subtitle)?.text = context?.getStringResource(R.string.sns_status_INITIAL_subtitle)?.asMarkdown(requireContext())
        this.view?.findViewById<TextView>(R.id.sns_footer)?.text = context?.getStringResource(R.string.sns_status_INITIAL_footerHtml)?.asMarkdown(requireContext())
        this.view?.findViewById<Button>(R.id.sns_primary_button)?.text = context?.getStringResource(R.string.sns_status_INITIAL_action_continue)
        // Each link tapped in the footer passes its URL to the view model, which decides what to
        // show.
        this.view?.findViewById<TextView>(R.id.sns_footer)?.handleUrlClicks { url ->
            viewModel.onTermsLinksClicked(requireContext(), url)
        }
        this.view?.findViewById<Button>(R.id.sns_primary_button)?.setOnClickListener {
            onPrimaryButtonClick()
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed and do not reach
        // views that no longer exist.
        viewModel.showProgressLiveData.observe(viewLifecycleOwner, ::onShowProgress)

        viewModel.showDocumentScreenActionLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                (activity as? SNSAppListener)?.onMoveToNextDocument()
            }
        }

        viewModel.showBottomSheetWithTermsActionLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                val tag = "TermsAndConditionsBottomSheet"
                // If a fragment with this tag is already present, no second terms fragment is
                // stacked on top of it.
                if (parentFragmentManager.findFragmentByTag(tag) == null) {
                    parentFragmentManager.commit {
                        replace(
                            R.id.sns_container,
                            TermsAndConditionsFragment().apply {
                                arguments = Bundle().apply {
                                    // The event content string is handed over under the
                                    // "ARGS_DATA" key.
                                    this.putString("ARGS_DATA", it)
                                }
                            },
                            tag
                        )
                        // Adding the transaction to the back stack lets Back remove the terms
                        // fragment and restore what it replaced.
                        addToBackStack(null)
                    }
                }
            }
        }
    }

}
