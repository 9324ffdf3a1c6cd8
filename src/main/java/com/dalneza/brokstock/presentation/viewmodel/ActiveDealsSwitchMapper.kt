/*
 * Turns each refresh trigger into a one-shot LiveData that fetches active deals, maps them to UI
 * models and emits once, while driving the view model's loading and error flags.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dalneza.brokstock.domain.entity.orders.pending.PendingOrdersEntity
import com.dalneza.brokstock.presentation.mapper.ActiveDealsMapper
import com.dalneza.brokstock.presentation.model.ActiveDealsModel

internal class ActiveDealsSwitchMapper(private val viewModel: PortfolioViewModel) : Function<Unit?, LiveData<List<ActiveDealsModel>>?> {

    override fun apply(input: Unit?): LiveData<List<ActiveDealsModel>> {
        // The flags are set as soon as the trigger fires, before the coroutine runs, so the UI
        // shows loading right away.
        viewModel._loading.value = true
        viewModel._error.value = false
        // Both callbacks capture this; it stays empty unless the success branch assigns it.
        var mappedActiveDeals = emptyList<ActiveDealsModel>()
        return liveData<List<ActiveDealsModel>> {
            val response = viewModel.interactor.getPortfolioActiveDeals()
            with(viewModel) {
                response.handleResponse({
                    _loading.value = false
                    _error.value = true
                }) { activeDeals: PendingOrdersEntity ->
                    _loading.value = false
                    // A null profit type falls back to the default.
                    mappedActiveDeals = activeDealsMapper.map(ActiveDealsMapper.InputWrapper(
                        activeDeals, _profitType.value ?: PortfolioViewModel.DEFAULT_PROFIT_TYPE
                    ))
                }
            }
            // Emits the empty list when the request failed
            emit(mappedActiveDeals)
        }
    }
}
