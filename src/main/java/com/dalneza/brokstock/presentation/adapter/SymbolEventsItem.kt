/*
 * Models the two row kinds of a symbol events list: a header carrying the filter UI state, and one
 * event row per event model.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.brokstock.presentation.model.SymbolEventModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsSharedViewModel

sealed class SymbolEventsItem {
    data class FiltersHeader(val filter: TabSymbolEventsSharedViewModel.FilterUiState) : SymbolEventsItem()
    data class EventsItem(val data: SymbolEventModel) : SymbolEventsItem()
}
