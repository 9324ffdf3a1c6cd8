/*
 * Reacts to a refresh signal by reloading deals for the shared active symbol and the client
 * manager's current primary account. It does nothing while either of them is still null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.Observer

class SymbolDealsOnRefresh(private val scope: SymbolDealsScope) : Observer<Unit> {
    override fun onChanged(t: Unit?) {
        val activeSymbol = scope.viewModel.sharedDataViewModel._activeSymbol.value
        if (activeSymbol != null) {
            val primaryAccount = scope.viewModel.clientManager.primaryAccount.value
            if (primaryAccount != null) {
                scope.viewModel.loadSymbolDeals(
                    activeSymbol.name,
                    primaryAccount.id
                )
            }
        }
    }
}
