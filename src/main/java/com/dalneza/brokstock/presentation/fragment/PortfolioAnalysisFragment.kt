/*
 * Shows a portfolio analysis screen driven by PortfolioAnalysisViewModel, whose UI state decides
 * which one of four views (loading shimmer, error, empty, content group) is visible. In the data
 * state it builds one chip per group and asks the view model to select a group when a chip is
 * tapped, with the first chip selected automatically. The view model's data list fills the
 * RecyclerView adapter, and account info updates push the current equity into any donut items
 * already in that list. All wiring happens in onActivityCreated, after the view exists, and
 * onDestroyView detaches the adapter.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.universalitems.PortfolioAnalysisDonutAdapterItem
import com.dalneza.brokstock.presentation.viewmodel.PortfolioAnalysisViewModel
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration
import com.dalneza.brokstock.utility.setupToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PortfolioAnalysisFragment : Hilt_PortfolioAnalysisFragment() {

    override val viewModel: PortfolioAnalysisViewModel by viewModels()
    /**
     * Lives as long as the fragment rather than its view, so the same adapter is attached to each
     * newly created RecyclerView.
     */
    val universalListAdapter = UniversalListAdapter()

    override fun onDestroyView() {
        // Runs before super while the view is still available; it unlinks the long-lived adapter
        // from the RecyclerView that is being destroyed.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fmt_portfolio_analysis, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = universalListAdapter
            addItemDecoration(HorizontalDividerItemDecoration(requireContext()))
        }

        requireView().findViewById<Button>(R.id.chooseButton).setOnClickListener {
            viewModel.navigate(Screen.SYMBOLS_COLLECTIONS_LIST)
        }

        requireView().findViewById<View>(R.id.errorView).setOnClickListener {
            // Show loading state and reload trading data
            viewModel._uiState.value = PortfolioAnalysisViewModel.UiState.Loading
            viewModel.tradingInteractorLoad()
        }

        // Every branch sets all four views, so exactly one of them is visible whatever the
        // previous state was.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                PortfolioAnalysisViewModel.UiState.Error -> {
                    requireView().findViewById<Group>(R.id.viewGroup).visibility = View.GONE
                    requireView().findViewById<View>(R.id.emptyItemsView).visibility = View.GONE
                    requireView().findViewById<View>(R.id.shimmerView).visibility = View.GONE
                    requireView().findViewById<View>(R.id.errorView).visibility = View.VISIBLE
                }
                PortfolioAnalysisViewModel.UiState.Loading -> {
                    requireView().findViewById<Group>(R.id.viewGroup).visibility = View.GONE
                    requireView().findViewById<View>(R.id.emptyItemsView).visibility = View.GONE
                    requireView().findViewById<View>(R.id.shimmerView).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
                }
                is PortfolioAnalysisViewModel.UiState.Empty -> {
                    requireView().findViewById<Group>(R.id.viewGroup).visibility = View.GONE
                    requireView().findViewById<View>(R.id.emptyItemsView).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.shimmerView).visibility = View.GONE
                    requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
                }
                is PortfolioAnalysisViewModel.UiState.Data -> {
                    requireView().findViewById<Group>(R.id.viewGroup).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.emptyItemsView).visibility = View.GONE
                    requireView().findViewById<View>(R.id.shimmerView).visibility = View.GONE
                    requireView().findViewById<View>(R.id.errorView).visibility = View.GONE

                    // Drops chips from an earlier Data emission so repeated emissions do not stack
                    // duplicate chips.
                    requireView().findViewById<ChipGroup>(R.id.buttonsLayout).removeAllViews()
                    // Shared by all chip listeners of this emission only; a new emission starts
                    // over with its own variable.
                    var lastIdClicked: Int? = null
                    val inflater = LayoutInflater.from(requireContext())
                    uiState.data.groups.forEachIndexed { index, itemUI ->
                        val chip = inflater.inflate(R.layout.item_symbol_category, requireView().findViewById<ChipGroup>(R.id.buttonsLayout), false) as Chip
                        chip.text = itemUI.title
                        // Using the index as the id lets check(index) below find this chip; groups
                        // A, B, C get ids 0, 1, 2.
                        chip.id = index

                        requireView().findViewById<ChipGroup>(R.id.buttonsLayout).addView(chip)
                        chip.setOnClickListener {
                            // A repeat tap on the selected chip does nothing: tap chip 1, then
                            // selectMenu runs, the event is logged and lastIdClicked becomes 1;
                            // tap chip 1 again, and the condition is false.
                            if (lastIdClicked == null || lastIdClicked != chip.id) {
                                viewModel.selectMenu(uiState.data.totalValue, uiState.data.currency, itemUI)
                                viewModel.analyticsManager.logEvent(
                                    AnalyticsManager.EventName.PORTFOLIO_ANALYSIS_TAB_CLICK,
                                    AnalyticsManager.ParamName.TAB_NAME to itemUI.title
                                )
                                lastIdClicked = chip.id
                            }
                        }
                        // The first chip is selected without an analytics event, and because
                        // lastIdClicked is 0 a later tap on it is ignored. With no groups, no chip
                        // is made and selectMenu is never called.
                        if (index == 0) {
                            lastIdClicked = chip.id
                            // Called after addView, because the ChipGroup can only check a child
                            // it already holds.
                            requireView().findViewById<ChipGroup>(R.id.buttonsLayout).check(index)
                            // Called directly, since the chip's click listener does not run for a
                            // programmatic check.
                            viewModel.selectMenu(uiState.data.totalValue, uiState.data.currency, itemUI)
                        }
                    }
                }
            }
        }

        // Updates donut items in place rather than submitting a new list; other item types are
        // skipped, and items with no update callback only get the new value.
        viewModel.accountInfoFlow.observe(viewLifecycleOwner) { accountInfo ->
            for (i in 0 until universalListAdapter.itemCount) {
                (universalListAdapter.getItemDataAtPosition(i) as? PortfolioAnalysisDonutAdapterItem)?.apply {
                    value = accountInfo.equity
                    update?.invoke()
                }
            }
        }

        viewModel.data.observe(viewLifecycleOwner) {
            // Clearing with null first means the new list replaces an empty list instead of the
            // previous items.
            universalListAdapter.submitList(null)
            universalListAdapter.submitList(it)
        }
    }
}
