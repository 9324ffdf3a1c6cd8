/*
 * Recomputes the portfolio UI state whenever the active-deals list changes, pairing the new list
 * with the current loading, error and account-status values.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.ActiveDealsModel

/** Observe changes in one of underlying sources for UI state (Portfolio screen)  */
internal class DealsUiStateActiveDealsObserver<T>(
    private val data: MediatorLiveData<PortfolioViewModel.PortfolioUiState>,
    private val viewModel: PortfolioViewModel
) : Observer<T> {
    /**
     * The value is cast to List<ActiveDealsModel>?, and the element type is not checked at
     * runtime, so the source must emit that list or null.
     */
    override fun onChanged(activeDeals: T) {
        viewModel.apply {
            val loading = _loading.value
            val error = _error.value
            data.updateValue(
                compileUIState(
                    loading,
                    error,
                    activeDeals as List<ActiveDealsModel>?,
                    _accountStatus.value
                )
            )
        }
    }
}
