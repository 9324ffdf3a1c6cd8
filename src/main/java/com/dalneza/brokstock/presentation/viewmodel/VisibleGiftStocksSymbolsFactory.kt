/*
 * Supplies a new, empty LiveData for the set of visible gift-stock symbols.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

internal object VisibleGiftStocksSymbolsFactory : () -> MutableLiveData<*> {
    override fun invoke(): MutableLiveData<Set<String>> = MutableLiveData()
}
