/*
 * Recomputes the portfolio UI state whenever the account status changes, combining it with the
 * view model's current loading, error and active-deals values.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountCreateStatusModel

/** Observe changes in one of underlying sources for UI state (Portfolio screen)  */
internal class DealsUiStateAccountStatusObserver<T>(
    private val data: MediatorLiveData<PortfolioViewModel.PortfolioUiState>,
    private val viewModel: PortfolioViewModel
) : Observer<T> {
    /**
     * The value is cast to AccountCreateStatusModel?, so this observer must only be attached to a
     * source that emits that type or null.
     */
    override fun onChanged(accountStatus: T) {
        viewModel.apply {
            val loading = _loading.value
            val error = _error.value
            data.updateValue(
                compileUIState(
                    loading,
                    error,
                    _activeDeals.value,
                    accountStatus as AccountCreateStatusModel?
                )
            )
        }
    }
}
