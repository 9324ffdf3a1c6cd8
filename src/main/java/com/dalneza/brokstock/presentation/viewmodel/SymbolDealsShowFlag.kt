/*
 * Sets the current shared symbol deals on the result, paired with each new show flag; unlike
 * SymbolDealsAndVisibility, a null flag is passed on as null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.SymbolDealsModel

class SymbolDealsShowFlag(
    private val result: MediatorLiveData<Pair<SymbolDealsModel?, Boolean?>>,
    private val scope: SymbolDealsScope
) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        result.value = Pair(
            scope.viewModel.sharedDataViewModel.symbolDeals.value,
            t
        )
    }
}
