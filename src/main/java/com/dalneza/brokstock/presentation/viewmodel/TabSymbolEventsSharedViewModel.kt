/*
 * Keeps the event filter state of a symbol's events tab and turns it into one ready-to-show filter
 * state. The available filter options come from getFiltersCallback through _eventFilters, while
 * user choices arrive through onFilterItemsSelected into four selection live data. filterUiState
 * merges the options with the current selections and rebuilds a FilterUiState through
 * compileFilterUiState whenever any of the five sources changes. No state is emitted until the
 * options are loaded, since titles can only be resolved against them.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.SymbolEventsFilterEntity
import com.dalneza.brokstock.presentation.adapter.SymbolEventsAdapter
import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel

class TabSymbolEventsSharedViewModel : SharedDataViewModel() {

    val symbol by lazy { MutableLiveData<SymbolTradingModel>() }

    /**
     * Loaded through getFiltersCallback. It is used in filterUiState to show the text of
     * the selected items for the different types of filtering: whenever it is updated,
     * it gets merged with the related live data (periodId, influenceIds, currencyIds, countryIds)
     * and a new ui state of filtering of events is made.
     */
    private val _eventFilters: MutableLiveData<SymbolEventsFilterEntity> by lazyLiveData {
        getFiltersCallback?.invoke()
    }

    val eventFilters: LiveData<SymbolEventsFilterEntity> get() = _eventFilters

    /**
     * Current selections, written by onFilterItemsSelected: the period holds one id and the others
     * hold lists. Each change rebuilds filterUiState once the filter options exist.
     */
    val _filterPeriodId: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val _filterInfluenceIds: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val _filterCurrencyIds: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val _filterCountryIds: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    val filterUiState: LiveData<FilterUiState> by lazy {
        MediatorLiveData<FilterUiState>().apply {
            // Reads the latest selections here, so choices made before the options arrived are
            // shown as soon as the options load. A null entry leaves the previous state in place.
            addSource(_eventFilters) { f ->
                if (f != null) value = compileFilterUiState(
                    f,
                    _filterPeriodId.value,
                    _filterInfluenceIds.value,
                    _filterCurrencyIds.value,
                    _filterCountryIds.value
                )
            }
            // This source and the next three do nothing while _eventFilters has no value, because
            // titles cannot be resolved without the option lists.
            addSource(_filterPeriodId) { s ->
                _eventFilters.value?.let { f ->
                    value = compileFilterUiState(
                        f,
                        s,
                        _filterInfluenceIds.value,
                        _filterCurrencyIds.value,
                        _filterCountryIds.value
                    )
                }
            }
            addSource(_filterInfluenceIds) { sl ->
                _eventFilters.value?.let { f ->
                    value = compileFilterUiState(
                        f,
                        _filterPeriodId.value,
                        sl,
                        _filterCurrencyIds.value,
                        _filterCountryIds.value
                    )
                }
            }
            addSource(_filterCurrencyIds) { sl ->
                _eventFilters.value?.let { f ->
                    value = compileFilterUiState(
                        f,
                        _filterPeriodId.value,
                        _filterInfluenceIds.value,
                        sl,
                        _filterCountryIds.value
                    )
                }
            }
            addSource(_filterCountryIds) { sl ->
                _eventFilters.value?.let { f ->
                    value = compileFilterUiState(
                        f,
                        _filterPeriodId.value,
                        _filterInfluenceIds.value,
                        _filterCurrencyIds.value,
                        sl
                    )
                }
            }
        }
    }

    /**
     * Suspend loader called by the _eventFilters block. The block reads it at the time it runs, so
     * while it is still null the block gives null.
     */
    var getFiltersCallback: (suspend () -> SymbolEventsFilterEntity?)? = null

    internal fun compileFilterUiState(
        filters: SymbolEventsFilterEntity,
        periodId: String?,
        influenceIds: List<String>?,
        currencyIds: List<String>?,
        countryIds: List<String>?
    ): FilterUiState {
        // Each label is the title of the option whose id equals the first selected id; any other
        // ids in a list are carried only as ids. For example, currencyIds ["2", "7"] gives the
        // title of currency "2". An empty or null list gives null, and so does an id missing from
        // the options.
        return FilterUiState(
            filters = filters,
            periodId = periodId,
            periodString = filters.periods.firstOrNull { it.id == periodId }?.title,
            influenceIds = influenceIds,
            influenceString = if (influenceIds.isNullOrEmpty()) null else
                filters.influence.firstOrNull { it.id == influenceIds.first() }?.title,
            currencyIds = currencyIds,
            currencyString = if (currencyIds.isNullOrEmpty()) null else
                filters.currencies.firstOrNull { it.id == currencyIds.first() }?.title,
            countryIds = countryIds,
            countryString = if (countryIds.isNullOrEmpty()) null else
                filters.countries.firstOrNull { it.id == countryIds.first() }?.title
        )
    }

    fun onFilterItemsSelected(filter: SymbolEventsAdapter.EventFilter, vararg ids: String) {
        when (filter) {
            SymbolEventsAdapter.EventFilter.PERIOD -> {
                // Only the first id is kept, and calling with no ids clears the period to null.
                _filterPeriodId.value = ids.getOrNull(0)
            }
            SymbolEventsAdapter.EventFilter.CURRENCY -> {
                // An empty call stores an empty list, which compileFilterUiState labels as null,
                // the same as no selection.
                _filterCurrencyIds.value = ids.toList()
            }
            SymbolEventsAdapter.EventFilter.COUNTRY -> {
                _filterCountryIds.value = ids.toList()
            }
            SymbolEventsAdapter.EventFilter.INFLUENCE -> {
                _filterInfluenceIds.value = ids.toList()
            }
        }
    }

    /**
     * Pairs the selected ids with their display titles. A null title means nothing was chosen or
     * the id was not found in filters.
     */
    data class FilterUiState constructor(
        val filters: SymbolEventsFilterEntity,
        val periodId: String?,
        val periodString: String?,
        val influenceIds: List<String>?,
        val influenceString: String?,
        val currencyIds: List<String>?,
        val currencyString: String?,
        val countryIds: List<String>?,
        val countryString: String?
    )
}
