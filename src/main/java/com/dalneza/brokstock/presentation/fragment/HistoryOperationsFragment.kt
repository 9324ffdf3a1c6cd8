/*
 * Shows a paged list of history operations and keeps its loading, empty and error overlays in step
 * with paging state. The view model supplies PagingData through a LiveData, which is handed to one
 * paging adapter. The adapter's load-state flow then drives the shimmer, the bottom progress bar,
 * the swipe spinner and the empty and error groups. A refresh can start from a swipe, which
 * refreshes the adapter, or from the error button, which invalidates the view model's current
 * source.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalPagingAdapter
import com.dalneza.brokstock.presentation.viewmodel.HistoryOperationsViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.view.HistoryOperationItemDecoration
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class HistoryOperationsFragment : Hilt_HistoryOperationsFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance and its paging data survive
     * view recreation while the fragment lives.
     */
    override val viewModel: HistoryOperationsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fmt_history_operations, container, false)
    /**
     * Held as a field, so it outlives each view; a recreated view is attached to the same adapter
     * and the pages it already holds.
     */
    private val universalListAdapter = UniversalPagingAdapter()

    override fun onDestroyView() {
        // Detaches the field-held adapter before the view is destroyed, so the adapter does not
        // keep a reference to the old RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView).apply {
            adapter = universalListAdapter
            addItemDecoration(
                HistoryOperationItemDecoration(
                    context,
                    ContextCompat.getColor(requireContext(), R.color.color_hold),
                    resources.getDimension(R.dimen.operation_history_line),
                    resources.getDimensionPixelOffset(R.dimen.padding16dp)
                )
            )
        }

        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).setOnClickListener {
            // Invalidating the source makes paging start a fresh load; when source is null the tap
            // does nothing.
            viewModel.source?.invalidate()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            universalListAdapter.refresh()
        }

        // Collection runs only while the view lifecycle is at least started, and collectLatest
        // drops the handling of an older load state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            universalListAdapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.append is LoadState.Loading)
                    requireView().findViewById<ContentLoadingProgressBar>(R.id.addingContentLoadingProgressBar).isVisible = true
                else
                    requireView().findViewById<ContentLoadingProgressBar>(R.id.addingContentLoadingProgressBar).isVisible = false

                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        requireView().findViewById<View>(R.id.progressShimmer).isVisible = false
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false

                        // When items are present the groups are left as they are, because the
                        // Loading branch and the data observer have already hidden them.
                        if (universalListAdapter.itemCount == 0) {
                            requireView().findViewById<Group>(R.id.noItemsGroup).isVisible = true
                            requireView().findViewById<Group>(R.id.errorLoadingGroup).isVisible = false
                        }
                    }
                    is LoadState.Loading -> {
                        // The shimmer covers only an empty list. A refresh with 20 items shown
                        // keeps them visible, and the swipe spinner is the only sign of loading; a
                        // refresh with 0 items shows the shimmer.
                        if (universalListAdapter.itemCount > 0)
                            requireView().findViewById<View>(R.id.progressShimmer).isVisible = false
                        else
                            requireView().findViewById<View>(R.id.progressShimmer).isVisible = true

                        requireView().findViewById<Group>(R.id.noItemsGroup).isVisible = false
                        requireView().findViewById<Group>(R.id.errorLoadingGroup).isVisible = false
                    }
                    is LoadState.Error -> {
                        // A failed refresh stops both the shimmer and the swipe spinner and shows
                        // the error group, whose button retries through the source.
                        requireView().findViewById<View>(R.id.progressShimmer).isVisible = false
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                        requireView().findViewById<Group>(R.id.noItemsGroup).isVisible = false
                        requireView().findViewById<Group>(R.id.errorLoadingGroup).isVisible = true
                    }
                    else -> {
                        requireView().findViewById<View>(R.id.progressShimmer).isVisible = false
                    }
                }
            }
        }

        viewModel.data.observe(viewLifecycleOwner) {
            // Clears every overlay when a new PagingData arrives; the load-state collector above
            // then sets them again as that data loads.
            requireView().findViewById<View>(R.id.progressShimmer).isVisible = false
            requireView().findViewById<Group>(R.id.noItemsGroup).isVisible = false
            requireView().findViewById<Group>(R.id.errorLoadingGroup).isVisible = false

            // This non-suspending form of submitData is bound to the given lifecycle, so it needs
            // no coroutine of its own.
            universalListAdapter.submitData(lifecycle, it)
        }
    }
}
