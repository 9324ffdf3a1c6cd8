/*
 * Reloads symbol deals when the account changes, using the shared active symbol's name and the new
 * account's id. Nothing is loaded if either the account or the active symbol is null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountModel

class SymbolDealsOnAccountChanged(private val scope: SymbolDealsScope) : Observer<AccountModel> {
    override fun onChanged(t: AccountModel?) {
        if (t != null) {
            val activeSymbol = scope.viewModel.sharedDataViewModel._activeSymbol.value
            if (activeSymbol != null) {
                scope.viewModel.loadSymbolDeals(
                    activeSymbol.name,
                    t.id
                )
            }
        }
    }
}
