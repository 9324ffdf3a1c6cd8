/*
 * Shows the history of complaint tickets in a list backed by ComplainsHistoryViewModel, which
 * holds the tickets, the loading state and the error state as observable data. User actions are
 * forwarded to the view model: a ticket click, a swipe to refresh and the retry button. The
 * observers set up in onActivityCreated then turn the view model's state into the list contents,
 * the refresh spinner, the empty-state text and the error group.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.ComplainTicketsAdapter
import com.dalneza.brokstock.presentation.viewmodel.ComplainsHistoryViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_complains_history.*

@AndroidEntryPoint
class ComplainsHistoryFragment : Hilt_ComplainsHistoryFragment() {
    override val viewModel: ComplainsHistoryViewModel by viewModels()

    // Created with the fragment rather than with its view, so the same adapter is reused when the
    // view is recreated, and onDestroyView detaches it.
    internal val adapter = ComplainTicketsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fmt_complains_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)

        adapter.onItemClick = viewModel::onTicketClicked
        complainsRecyclerView.adapter = adapter
        complainsRecyclerView.addItemDecoration(
            MarginItemDecoration(
                marginVertical = resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical)
            )
        )

        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // The gesture's own spinner is turned off at once, and from then on the _isLoading
            // observer decides whether it shows.
            swipeRefreshLayout.isRefreshing = false
        }

        errorRefreshButton.setOnClickListener {
            // Clear the adapter before retrying, so stale items are not shown while loading.
            adapter.submitList(listOf())
            viewModel.refresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed and avoids
        // stacking duplicate observers when the view is recreated.
        viewModel._tickets.observe(viewLifecycleOwner, {
            // An empty result shows the empty-state text and clears the adapter.
            if (it.isEmpty()) {
                emptyListTextView.isVisible = true
                adapter.submitList(it)
            } else {
                emptyListTextView.isVisible = false
                adapter.submitList(it)
            }
        })
        viewModel._isLoading.observe(viewLifecycleOwner, {
            swipeRefreshLayout.isRefreshing = it
        })
        viewModel._errorLoading.observe(viewLifecycleOwner, {
            errorLoadingGroup.isVisible = it
            // Keep the list's space reserved while the error group is shown
            swipeRefreshLayout.isInvisible = it
        })
    }

    override fun onDestroyView() {
        // The adapter field outlives this view, so unhooking it here keeps the adapter from
        // holding on to the destroyed RecyclerView.
        complainsRecyclerView.adapter = null
        super.onDestroyView()
    }
}
