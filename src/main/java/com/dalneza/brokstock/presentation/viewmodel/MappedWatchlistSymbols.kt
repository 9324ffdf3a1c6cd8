/*
 * Presents a paging flow of watchlist entities as a flow of UI models. On collection it collects
 * the source flow and re-emits each PagingData with every item converted through the view model's
 * watchlistSymbolMapper.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class MappedWatchlistSymbols(
    private val flow: Flow<PagingData<WatchlistSymbolEntity>>,
    private val viewModel: WatchlistViewModel
) : Flow<PagingData<WatchlistSymbolModel>> {
    /**
     * Each collector of this flow starts its own collection of the source flow.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<WatchlistSymbolModel>>) = with(collector) {
        flow.collect {
            emit(
                it.map(viewModel.watchlistSymbolMapper::map)
            )
        }
    }
}
