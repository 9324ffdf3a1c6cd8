package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.PortfolioDirections
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew
import com.dalneza.brokstock.presentation.model.SymbolTradingModel

internal suspend fun PortfolioViewModel.openedPositionItemClicked(openedPositionModel: OpenedPositionModelNew) {
    // Navigation happens only when the symbol lookup succeeds. No failure handler is passed, so a
    // failed lookup leaves the screen unchanged.
    tradingInteractor.getSymbolInfo(openedPositionModel.symbol).handleResponse { symbol ->
        symbolInfoModelMapper.map(symbol).apply {
            // Most fields come from the mapped symbol info, but the currency comes from the
            // clicked position.
            navigate(
                PortfolioDirections.actionGlobalToTabSymbolFragment(SymbolTradingModel(
                    title = title,
                    description = fullTitle,
                    displayName = displayTitle,
                    path = icoPath,
                    marketCategory = category,
                    digits = digits,
                    tradeStart = tradeStart,
                    isAvailable = allowTrade,
                    currency = openedPositionModel.symbolCurrency
                ))
            )
        }
    }
}
