/*
 * Fetches open trading position data for one symbol and the parent's account id, which may be
 * null. The mapped model is then published into the shared view model's openPositionData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.SymbolTradingModel

internal class MarginCoefSymbolLoader(
    private val symbol: SymbolTradingModel,
    private val parent: MarginCoefInnerLambda
) {
    suspend fun load() {
        val viewModel = parent.outer.viewModel
        val loadingResult = viewModel.handleResponse(
            viewModel.openPositionInteractor.getOpenTradingPositionData(
                symbol.name,
                parent.account?.id
            )
        )

        // A null result from handleResponse leaves the earlier published position data untouched.
        if (loadingResult != null) {
            viewModel.sharedDataViewModel.openPositionData
                .value = viewModel.openTradingPositionModelMapper
                .map(loadingResult)
        }
    }
}
