/*
 * Recomputes the portfolio UI state when the error flag changes, reading loading, active deals and
 * account status from the view model at that moment.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Observe changes in one of underlying sources for UI state (Portfolio screen)  */
internal class DealsUiStateErrorObserver<T>(
    private val data: MediatorLiveData<PortfolioViewModel.PortfolioUiState>,
    private val viewModel: PortfolioViewModel
) : Observer<T> {
    /**
     * The value is cast to Boolean?, so the source must emit a Boolean or null.
     */
    override fun onChanged(error: T) {
        viewModel.apply {
            val loading = _loading.value
            data.updateValue(
                compileUIState(
                    loading,
                    error as Boolean?,
                    _activeDeals.value,
                    _accountStatus.value
                )
            )
        }
    }
}
