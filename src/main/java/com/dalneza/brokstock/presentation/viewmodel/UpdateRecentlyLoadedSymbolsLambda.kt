/*
 * Loads recently viewed symbols and posts them to the UI-state LiveData; postValue also works off
 * the main thread.
 */
package com.dalneza.brokstock.presentation.viewmodel

internal class UpdateRecentlyLoadedSymbolsLambda(private val viewModel: CollectionsViewModel) {
    suspend operator fun invoke() {
        viewModel._recentlyViewedSymbolsUIState.postValue(viewModel.loadRecentlyViewedSymbols())
    }
}
