/*
 * Suspending block that toggles a symbol's favourite status. A symbol already marked as favourite
 * goes to onDeleteFromFavoritesClicked, and any other symbol goes to onAddToFavoritesClicked,
 * based on the flag in the model given at construction.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel

import kotlinx.coroutines.CoroutineScope

class ToggleToFavoritesBlock(
    private val viewModel: WatchlistViewModel,
    private val symbolModel: WatchlistSymbolModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (symbolModel.isFavorite) viewModel.onDeleteFromFavoritesClicked(symbolModel)
        else viewModel.onAddToFavoritesClicked(symbolModel)
    }

}
