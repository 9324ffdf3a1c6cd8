/*
 * Handles a tap on an opened position: it looks up the symbol's trading info, maps it and
 * navigates to the symbol tab screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dalneza.brokstock.PortfolioDirections
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew
import com.dalneza.brokstock.presentation.model.SymbolTradingModel

/**
 * This runs in viewModelScope, so the lookup is cancelled together with the view model.
 */
internal fun PortfolioViewModel.openedPositionItemClicked(openedPositionModel: OpenedPositionModelNew) = viewModelScope.launch {
    // Only the success branch is given here, so navigation happens only when the symbol info
    // arrives.
    tradingInteractor.getSymbolInfo(openedPositionModel.symbol).handleResponse { symbol ->
        symbolInfoModelMapper.map(symbol).apply {
            // The currency comes from the clicked position, and the other fields come from the
            // mapped symbol info.
            navigate(
                PortfolioDirections.actionGlobalToTabSymbolFragment(SymbolTradingModel(
                    name = title,
                    fullTitle = fullTitle,
                    displayTitle = displayTitle,
                    icoPath = icoPath,
                    category = category,
                    digits = digits,
                    tradeStart = tradeStart,
                    allowTrade = allowTrade,
                    currency = openedPositionModel.symbolCurrency
                ))
            )
        }
    }
}
