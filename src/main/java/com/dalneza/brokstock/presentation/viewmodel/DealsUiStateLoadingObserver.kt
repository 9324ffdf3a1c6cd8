/*
 * Recomputes the portfolio UI state when the loading flag changes, taking error, active deals and
 * account status as they currently stand in the view model.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Observe changes in one of underlying sources for UI state (Portfolio screen)  */
internal class DealsUiStateLoadingObserver<T>(
    private val data: MediatorLiveData<PortfolioViewModel.PortfolioUiState>,
    private val viewModel: PortfolioViewModel
) : Observer<T> {
    /**
     * The value is cast to Boolean?, so the attached source must emit a Boolean or null.
     */
    override fun onChanged(loading: T) {
        viewModel.apply {
            val error = _error.value
            data.updateValue(
                compileUIState(
                    loading as Boolean?,
                    error,
                    _activeDeals.value,
                    _accountStatus.value
                )
            )
        }
    }
}
