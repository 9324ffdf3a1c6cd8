/*
 * Shows a symbol's events as a list, with a filter header row above them, and switches between a
 * shimmer placeholder and that list as the view model's state changes. The view model is built
 * lazily and linked to a shared view model that holds the filter values. onCreate passes the
 * navigation arguments in, onActivityCreated observes the UI state, and onViewCreated attaches the
 * adapter and its click listeners. Tapping an event opens a description dialog. Tapping a filter
 * either clears that filter's value or opens a filter selector dialog.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.SymbolEventsAdapter
import com.dalneza.brokstock.presentation.adapter.SymbolEventsAdapter.EventFilter
import com.dalneza.brokstock.presentation.adapter.SymbolEventsItem
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_tab_symbol_events.*
import timber.log.Timber
import java.util.Locale

@AndroidEntryPoint
class TabSymbolEventsFragment : Hilt_TabSymbolEventsFragment() {
    // The shared view model is scoped to the symbol tabs graph; if that graph is not
    // on the back stack, it falls back to the fragment's own scope.
    override val viewModel: TabSymbolEventsViewModel by lazy {
        val viewModelLazy = viewModels<TabSymbolEventsViewModel>()
        // setSharedViewModel is only called while isInitialized() returns false, so a view model
        // that already reports itself initialized keeps its current link.
        if (!viewModelLazy.value.isInitialized()) {
            try {
                val sharedViewModel by navGraphViewModels<TabSymbolEventsSharedViewModel>(R.id.nav_graph_symbol_tabs) {
                    defaultViewModelProviderFactory
                }
                // The navGraphViewModels delegate is lazy, so a missing graph only throws here,
                // when sharedViewModel is first read, which is still inside the try.
                viewModelLazy.value.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel by viewModels<TabSymbolEventsSharedViewModel>()
                viewModelLazy.value.setSharedViewModel(sharedViewModel)
            }
        }
        viewModelLazy.value
    }
    private val args: TabSymbolEventsFragmentArgs by navArgs()

    private val adapter = SymbolEventsAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                TabSymbolEventsViewModel.UiState.Loading -> {
                    // INVISIBLE keeps the list's layout space while the shimmer shows.
                    eventsRecyclerView.isInvisible = true
                    shimmerGroup.isVisible = true
                }
                is TabSymbolEventsViewModel.UiState.Data -> {
                    eventsRecyclerView.isVisible = true
                    shimmerGroup.isVisible = false
                    // The header always takes position 0, so three events give the adapter four
                    // items, with the events at positions 1 to 3.
                    adapter.submitList(listOf(SymbolEventsItem.FiltersHeader(it.filter)) + it.events.map {
                        SymbolEventsItem.EventsItem(it)
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here triggers the lazy setup above, and the arguments reach the view
        // model before its state is observed in onActivityCreated.
        viewModel.setArgs(args)
    }

    override fun onDestroyView() {
        // The adapter field lives as long as the fragment, so it is detached here to let the old
        // view hierarchy be released.
        eventsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_tab_symbol_events, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        eventsRecyclerView.adapter = adapter
        // Each onViewCreated gets a new RecyclerView, so this decoration is added once per view.
        eventsRecyclerView.addItemDecoration(
            MarginItemDecoration(0, resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical))
        )
        adapter.run {
            eventClickListener = {
                viewModel.run {
                    analyticsManager.logEvent(AnalyticsManager.EventName.ECON_CALENDAR)
                    navigate(
                        TabSymbolEventsFragmentDirections.actionTabSymbolEventsFragmentToTabSymbolEventDescriptionDialog(
                            it.name, it.description
                        )
                    )
                }
            }
            filterClickListener = { filter: EventFilter, isNotCurrentlySelected: Boolean ->
                viewModel.run {
                    analyticsManager.logEvent(
                        AnalyticsManager.EventName.ECON_CALENDAR_FILTER,
                        AnalyticsManager.ParamName.TYPE to filter.name.lowercase(Locale.ROOT)
                    )
                    // Each filter maps to its own MutableLiveData in the shared view model, for
                    // example CURRENCY maps to _filterCurrencyIds.
                    val mutableLiveData = sharedDataViewModel.run {
                        when (filter) {
                            EventFilter.PERIOD -> _filterPeriodId
                            EventFilter.CURRENCY -> _filterCurrencyIds
                            EventFilter.COUNTRY -> _filterCountryIds
                            EventFilter.INFLUENCE -> _filterInfluenceIds
                        }
                    }
                    navigate(
                        if (isNotCurrentlySelected && mutableLiveData.value != null) {
                            mutableLiveData.value = null
                            // This leaves the viewModel.run block before navigate is called, so
                            // clearing a filter never triggers navigation.
                            return@run
                        } else {
                            TabSymbolEventsFragmentDirections.actionTabSymbolEventsFragmentToTabSymbolEventsFilterSelectorDialog(
                                filter.name
                            )
                        }
                    )
                }
            }
        }
    }
}
