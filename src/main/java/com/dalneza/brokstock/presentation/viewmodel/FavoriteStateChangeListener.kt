/*
 * Passes each favourite-state map it receives to the view model reached through its initializer,
 * assigning it directly to symbolsNameChangeFavoriteState.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener

class FavoriteStateChangeListener(private val initializer: ChangeListenerInitializer): SymbolChangeFavoriteStateListener(){
    override fun invoke(map: Map<String, Boolean>) {
        initializer.viewModel.symbolsNameChangeFavoriteState.value = map
    }
}
