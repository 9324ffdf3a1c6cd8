/*
 * Makes a symbol active for the fullscreen chart, reloading accounts first, unless a symbol with
 * the same name is already active.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.SymbolTradingModel

private class SymbolActivation(private val symbol: SymbolTradingModel, val viewModel: FullscreenChartViewModel) {

    suspend operator fun invoke() {
        // Nothing to do when this symbol is already the active one
        if (viewModel.sharedDataViewModel._activeSymbol.value?.name == symbol.name) {
            return
        }
        viewModel.clientManager.loadAccounts(false)
        viewModel.sharedDataViewModel.setActiveSymbol(symbol, viewModel.tradingInteractor::getChartSettings, true)
    }
}
