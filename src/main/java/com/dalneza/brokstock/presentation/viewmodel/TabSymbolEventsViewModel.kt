/*
 * Loads a symbol's events for a tab and exposes them as a Loading or Data UI state. The symbol and
 * the filter live in a shared view model, and uiState watches both. Each change cancels the
 * running request and starts a new one with the current symbol and filter. setArgs publishes the
 * symbol, one of the two inputs every request needs.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.SymbolEventsEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.fragment.TabSymbolEventsFragmentArgs
import com.dalneza.brokstock.presentation.model.SymbolEventModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.domain.entity.SymbolEventEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TabSymbolEventsViewModel(
    val tradingInteractor: TradingInteractor,
    val symbolEventMapper: Mapper<SymbolEventEntity, SymbolEventModel>,
    val analyticsManager: AnalyticsManager,
) :
    FlowViewModel<TabSymbolEventsSharedViewModel>() {

    /**
     * This is the one in-flight request shared by both sources. Keeping it lets a newer symbol or
     * filter cancel the old request so that request's late result cannot overwrite the newer one.
     */
    private var eventsJob: Job? = null

    // Reloads the events whenever either the filter or the symbol changes,
    // as long as the other one is already known.
    val uiState: MediatorLiveData<UiState> by lazy {
        // Built lazily, so the sources attach only when uiState is first read. Before that, symbol
        // or filter changes start no request.
        MediatorLiveData<UiState>().also { result ->
            result.addSource(sharedDataViewModel.filterUiState) { filter ->
                sharedDataViewModel.symbol.value?.let { symbol ->
                    result.value = UiState.Loading

                    eventsJob?.cancel()
                    eventsJob = viewModelScope.launch {
                        // If getEvents yields null, no Data is posted and the state stays at
                        // Loading.
                        getEvents(symbol.name, filter)?.let { symbolEvents ->
                            val events = symbolEvents.events.map { event ->
                                symbolEventMapper.map(event)
                            }

                            result.value = UiState.Data(filter, events)
                        }
                    }
                }
            }

            // Same steps as the filter source, keyed on the symbol. If both inputs are set when
            // the mediator becomes active, both sources emit, and the second launch cancels the
            // first.
            result.addSource(sharedDataViewModel.symbol) { symbol ->
                sharedDataViewModel.filterUiState.value?.let { filter ->
                    result.value = UiState.Loading

                    eventsJob?.cancel()
                    eventsJob = viewModelScope.launch {
                        getEvents(symbol.name, filter)?.let { symbolEvents ->
                            val events = symbolEvents.events.map { event ->
                                symbolEventMapper.map(event)
                            }

                            result.value = UiState.Data(filter, events)
                        }
                    }
                }
            }
        }
    }

    /** Hands the tab's symbol to the shared view model, which loads the event filters through this view model. */
    fun setArgs(args: TabSymbolEventsFragmentArgs) {
        // The callback runs the extension in the companion file, which fetches the filter options.
        sharedDataViewModel.getFiltersCallback = { setArgsSymbolEventsFilter() }
        sharedDataViewModel.symbol.value = args.symbol
    }

    suspend fun getEvents(
        symbolName: String,
        filter: TabSymbolEventsSharedViewModel.FilterUiState
    ): SymbolEventsEntity? {
        // Null id lists are passed on as null, not as empty arrays.
        return tradingInteractor.getSymbolEvents(
            symbolName = symbolName,
            period = filter.periodId,
            influence = filter.influenceIds?.toTypedArray(),
            currency = filter.currencyIds?.toTypedArray(),
            country = filter.countryIds?.toTypedArray(),
        ).handleResponse()
    }

    sealed class UiState {
        data class Data(
            val filter: TabSymbolEventsSharedViewModel.FilterUiState,
            val events: List<SymbolEventModel>
        ) : UiState()

        object Loading : UiState()
    }
}
