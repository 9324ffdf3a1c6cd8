/*
 * Reacts to active-symbol changes by loading that symbol's deals for the primary account.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.Observer

import com.dalneza.brokstock.presentation.model.SymbolTradingModel

/**
 * Observer that loads symbol deals whenever the active symbol changes.
 */
internal class SymbolDealsObserver<T>(private val owner: SymbolDealsBuilder) : Observer<T> {
    override fun onChanged(t: T) {
        val symbol = t as? SymbolTradingModel ?: return
        // No load happens for a non-symbol value or while the primary account is unset.
        val account = owner.viewModel.clientManager.primaryAccount.value ?: return
        owner.viewModel.loadSymbolDeals(symbol.name, account.id)
    }
}
