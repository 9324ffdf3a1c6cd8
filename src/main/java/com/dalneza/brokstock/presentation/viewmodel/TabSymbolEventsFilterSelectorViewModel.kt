/*
 * Builds the display state for an event filter selector by combining three inputs: the chosen
 * EventFilter in _filter, plus the eventFilters and filterUiState of the shared view model.
 * uiState recomputes whenever any input changes, but only once all three hold non-null values.
 * compileUiState maps the chosen filter to a title resource, a single- or multiple-choice flag,
 * the available choices and the ids already selected.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.SymbolEventsFilterEntity
import com.dalneza.brokstock.domain.entity.SymbolEventsFilterItemEntity
import com.dalneza.brokstock.presentation.adapter.SymbolEventsAdapter.EventFilter
import com.dalneza.brokstock.presentation.base.FlowViewModel

class TabSymbolEventsFilterSelectorViewModel : FlowViewModel<TabSymbolEventsSharedViewModel>() {

    /**
     * selectedIds is null when filterUiState stores no selection for the chosen filter, and for
     * PERIOD it holds at most one id.
     */
    data class UiState(
        @StringRes val titleStringResId: Int,
        val isMultipleSelector: Boolean,
        val choices: List<SymbolEventsFilterItemEntity>,
        val selectedIds: List<String>?
    )

    val _filter by lazy { MutableLiveData<EventFilter>() }
    /**
     * Being lazy, the mediator and its three sources are only created, and sharedDataViewModel
     * only read, when uiState is first accessed.
     */
    val uiState: MediatorLiveData<UiState> by lazy {
        MediatorLiveData<UiState>().also {
            // Each of the three handlers takes its own new value and reads the other two current
            // values, returning without emitting while any is missing, so the first UiState
            // appears only after all three are set.
            it.addSource(_filter) { filter ->
                val filterUiState =
                    sharedDataViewModel.filterUiState.value ?: return@addSource
                val eventFilters =
                    sharedDataViewModel.eventFilters.value ?: return@addSource

                it.value = compileUiState(filter, eventFilters, filterUiState)
            }
            it.addSource(sharedDataViewModel.eventFilters) { eventFilters ->
                if (eventFilters == null) return@addSource
                val filterUiState =
                    sharedDataViewModel.filterUiState.value ?: return@addSource
                val filter =
                    _filter.value ?: return@addSource

                it.value = compileUiState(filter, eventFilters, filterUiState)
            }
            it.addSource(sharedDataViewModel.filterUiState) { filterUiState ->
                val eventFilters =
                    sharedDataViewModel.eventFilters.value ?: return@addSource
                val filter =
                    _filter.value ?: return@addSource

                it.value = compileUiState(filter, eventFilters, filterUiState)
            }
        }
    }

    var multipleCheckedIds: List<String> = listOf()

    private fun compileUiState(
        filter: EventFilter,
        eventFilters: SymbolEventsFilterEntity,
        filterUiState: TabSymbolEventsSharedViewModel.FilterUiState
    ): UiState {
        // Used as an expression with no else branch, this when must cover every EventFilter, so
        // adding a constant stops compilation until a branch is added here.
        return when (filter) {
            // Period is single-choice, so the one stored id is wrapped in a list, for example "3"
            // becomes ["3"], and a missing id stays null.
            EventFilter.PERIOD -> UiState(
                R.string.tab_symbol_events_filter_period,
                false,
                eventFilters.periods,
                filterUiState.periodId?.let { listOf(it) }
            )
            EventFilter.CURRENCY -> UiState(
                R.string.tab_symbol_events_filter_currency,
                true,
                eventFilters.currencies,
                filterUiState.currencyIds
            )
            EventFilter.COUNTRY -> UiState(
                R.string.tab_symbol_events_filter_country,
                true,
                eventFilters.countries,
                filterUiState.countryIds
            )
            EventFilter.INFLUENCE -> UiState(
                R.string.tab_symbol_events_filter_influence,
                true,
                eventFilters.influence,
                filterUiState.influenceIds
            )
        }
    }

}
