/*
 * Observes deal model updates and sets each one on the result paired with the shared show-deals
 * flag, where a missing flag becomes false.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.SymbolDealsModel

class SymbolDealsAndVisibility(
    private val result: MediatorLiveData<Pair<SymbolDealsModel?, Boolean?>>,
    private val scope: SymbolDealsScope
) : Observer<SymbolDealsModel> {
    override fun onChanged(t: SymbolDealsModel?) {
        result.value = Pair(t, scope.viewModel.sharedDataViewModel._showDeals.value == true)
    }
}
