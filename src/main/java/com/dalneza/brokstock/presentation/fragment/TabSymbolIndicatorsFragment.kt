/*
 * Shows a symbol's indicators grouped into expandable sections, switching between a shimmer
 * placeholder, the list and an error refresh button according to the view model's UI state. The
 * symbol name from the navigation arguments is written into the view model's _symbol in onCreate,
 * before any view or observer exists. onViewCreated then observes getIndicatorsUIState and
 * rebuilds the whole list on every Data emission. The refresh button re-triggers _symbol so the
 * view model can reload.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.triggerObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.SymbolIndicatorItem
import com.dalneza.brokstock.presentation.adapter.SymbolIndicatorSectionHeaderItem
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolIndicatorsViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TabSymbolIndicatorsFragment : Hilt_TabSymbolIndicatorsFragment() {

    override val viewModel: TabSymbolIndicatorsViewModel by viewModels()
    private val args: TabSymbolIndicatorsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Written in onCreate, ahead of onViewCreated, so _symbol already holds the name when the
        // UI state is first observed.
        viewModel._symbol.value = args.symbol.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_tab_symbol_indicators, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.getIndicatorsUIState()
            .observe(viewLifecycleOwner) {
                // Each of the three states shows exactly one of the shimmer, the list and the
                // refresh button, and hides the other two.
                when (it) {
                    TabSymbolIndicatorsViewModel.SectionsUIState.Loading -> {
                        requireView().findViewById<RecyclerView>(R.id.sectionRecyclerView).isVisible = false
                        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).isVisible = false
                        requireView().findViewById<View>(R.id.shimmerLayout).isVisible = true
                    }
                    is TabSymbolIndicatorsViewModel.SectionsUIState.Data -> {
                        val sectionModels = it.sectionModels

                        requireView().findViewById<View>(R.id.shimmerLayout).isVisible = false
                        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).isVisible = false
                        requireView().findViewById<RecyclerView>(R.id.sectionRecyclerView).isVisible = true

                        // A fresh adapter is built for every Data emission and replaces the
                        // previous one, so nothing carries over from an earlier emission.
                        val adapter = GroupAdapter<GroupieViewHolder>()

                        val recyclerView = requireView().findViewById<RecyclerView>(R.id.sectionRecyclerView)
                        // Data can arrive more than once for the same view, and each decoration
                        // added would stack more spacing. The check adds a MarginItemDecoration
                        // only when none is present. Index -1 appends it after any existing
                        // decorations.
                        if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is MarginItemDecoration }) recyclerView.addItemDecoration(
                            MarginItemDecoration(
                                0,
                                recyclerView.resources.getDimensionPixelOffset(R.dimen.symbol_info_indicator_margin)),
                            -1
                        )

                        sectionModels.forEach { sectionModel ->
                            val section = ExpandableGroup(SymbolIndicatorSectionHeaderItem(sectionModel)).apply {
                                // Every section starts expanded, so all indicators are visible
                                // without tapping a header.
                                isExpanded = true
                            }
                            // Indicator items are added in list order under their section header;
                            // a section with no indicators shows only its header.
                            sectionModel.indicators.forEach { indicatorModel ->
                                section.add(SymbolIndicatorItem(indicatorModel))
                            }
                            adapter.add(section)
                        }

                        // Set after all groups are added, so the list is shown in one pass rather
                        // than while it is still being filled.
                        recyclerView.adapter = adapter
                    }
                    TabSymbolIndicatorsViewModel.SectionsUIState.Error -> {
                        requireView().findViewById<View>(R.id.shimmerLayout).isVisible = false
                        requireView().findViewById<RecyclerView>(R.id.sectionRecyclerView).isVisible = false
                        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).isVisible = true
                    }
                }
            }

        // Registered once per view, outside the observer, so repeated state changes never add
        // duplicate click handlers.
        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).setOnClickListener {
            // Re-emit the current symbol so the indicators are loaded again
            viewModel._symbol.triggerObserver()
        }
    }

    companion object
}
