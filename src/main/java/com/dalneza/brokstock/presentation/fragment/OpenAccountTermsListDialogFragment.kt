/*
 * Shows the open-account terms list in a RecyclerView and opens the detail screen when an item is
 * tapped. The list is fed from the docs LiveData of an OpenAccountViewModel that is shared through
 * the open-account navigation graph. If that graph scope cannot be resolved, the fragment falls
 * back to its own scope. A tap finds the item's index in docs, logs an analytics event with the
 * English title found at that index in _docs, then navigates with the index.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.TermsAndConditionsListAdapter
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountTermsViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Terms and conditions list dialog fragment.
 */
@AndroidEntryPoint
class OpenAccountTermsListDialogFragment : Hilt_OpenAccountTermsListDialogFragment() {

    /**
     * Only binds the shared view model while the fragment-scoped one is uninitialized, so a
     * surviving instance keeps its existing link.
     */
    override val viewModel: OpenAccountTermsViewModel by lazy {
        val flowViewModel by viewModels<OpenAccountTermsViewModel>()
        if (!flowViewModel.isInitialized()) {
            // The shared view model is scoped to the open account graph; fall back to this fragment when the graph is unavailable
            try {
                // navGraphViewModels resolves lazily, so an IllegalArgumentException for an absent
                // graph back-stack entry surfaces on first access below, inside the try.
                val sharedViewModel by navGraphViewModels<OpenAccountViewModel>(R.id.nav_graph_open_account) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // The fallback is scoped to this fragment, so its docs are not shared with other
                // screens of the flow.
                val sharedViewModel by viewModels<OpenAccountViewModel>()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    private val listAdapter = TermsAndConditionsListAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops list updates once the view is destroyed.
        viewModel.sharedDataViewModel.docs.observe(
            viewLifecycleOwner,
            { docList ->
                listAdapter.submitList(docList)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_open_account_terms_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Item gap is half the vertical content margin, for example 16 px gives 8 px.
        val itemSpacing = requireContext().resources.getDimensionPixelOffset(R.dimen.content_margin_vertical) / 2
        requireView().findViewById<RecyclerView>(R.id.termsListRecyclerView).addItemDecoration(
            MarginItemDecoration(
                0, itemSpacing
            ), -1
        )

        listAdapter.onItemClick = { item ->
            val sharedViewModel = viewModel.sharedDataViewModel
            sharedViewModel.docs.value?.let { docs ->
                val position = docs.indexOf(item)
                val enDoc = sharedViewModel._docs.value?.getOrNull(position)?.en
                if (enDoc != null) {
                    viewModel.analyticsManager.logEvent(
                        AnalyticsManager.EventName.APP_POLICY_INFO_BTN_CLICK,
                        AnalyticsManager.ParamName.POLICY to enDoc.title
                    )
                }
                viewModel.navigate(
                    OpenAccountTermsListDialogFragmentDirections
                        .actionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment(position, null)
                )
            }
        }

        requireView().findViewById<RecyclerView>(R.id.termsListRecyclerView).adapter = listAdapter
    }
}
