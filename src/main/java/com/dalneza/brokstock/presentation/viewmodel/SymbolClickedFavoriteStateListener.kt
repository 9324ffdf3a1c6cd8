/*
 * Copies each favourite-state map it is given directly into the view model's
 * symbolsNameChangeFavoriteState, the same step FavoriteStateChangeListener takes through its
 * initializer.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener

class SymbolClickedFavoriteStateListener(private val viewModel: WatchlistViewModel): SymbolChangeFavoriteStateListener(){
    override fun invoke(map: Map<String, Boolean>) {
        viewModel.symbolsNameChangeFavoriteState.value = map
    }
}
