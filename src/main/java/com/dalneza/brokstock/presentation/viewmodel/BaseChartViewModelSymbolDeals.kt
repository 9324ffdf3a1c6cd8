/*
 * Fetches an account's open positions, then its deals for one symbol, one after the other in a
 * single coroutine, posting the mapped positions locally and the mapped deals to the shared view
 * model.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun BaseChartViewModel.loadSymbolDeals(
    symbol: String, accId: Long
) {
    viewModelScope.launch {
        val openedPositionsResponse = portfolioInteractor.getOpenedPositions(accId)
        handleResponse(openedPositionsResponse, success = { positions ->
            _openPositions.postValue(openPositionsModelMapper.map(positions))
        })

        val symbolDealsResponse = tradingInteractor.getSymbolDeals(accId, symbol)
        val entity = handleResponse(symbolDealsResponse)
        // Deals are mapped and posted only when handleResponse yields a non-null entity.
        if (entity != null) {
            val symbolDealEvent = symbolDealsModelMapper.map(entity)
            sharedDataViewModel._symbolDeals.postValue(symbolDealEvent)
        }
    }
}
