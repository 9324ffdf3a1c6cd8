/*
 * Builds a LiveData of BuySellUiState that recomputes whenever the primary account, selected order
 * type or open position changes. Each source callback reads the other two current values, so any
 * single update yields a complete state. A missing order type falls back to MARKET, and a null
 * account publishes null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.OrderType

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Core UI state calculation based on combined data
class BuySellViewModelUiState(private val viewModel: BuySellViewModel) {
    operator fun invoke(): LiveData<BuySellUiState> {
        return MediatorLiveData<BuySellUiState>().apply {

            // Buying power and max shares are read from the view model on each call rather than
            // observed, so a change to them alone does not refresh the state.
            fun calculateAndSet(account: ClientAccount?, orderType: OrderType, position: OpenPosition?) {
                if (account != null) {
                    value = BuySellUiState(
                        primaryAccount = account,
                        buyingPower = viewModel.getBuyingPower(),
                        maxSharesForPayment = viewModel.getMaxSharesForPayment(),
                        selectedOrderType = orderType,
                        openPositionData = position
                    )
                } else value = null
            }

            // Requires the shared view model to be a BuySellSharedViewModel; the cast throws
            // otherwise when invoke runs.
            val sharedVM = viewModel.sharedDataViewModel as BuySellSharedViewModel

            addSource(viewModel.clientManager.primaryAccount) { account ->
                calculateAndSet(
                    account,
                    sharedVM.selectedOrderType.value ?: OrderType.MARKET,
                    sharedVM.openPositionData.value
                )
            }
            addSource(sharedVM.selectedOrderType) { orderType ->
                calculateAndSet(
                    viewModel.clientManager.primaryAccount.value,
                    orderType ?: OrderType.MARKET,
                    sharedVM.openPositionData.value
                )
            }
            addSource(sharedVM.openPositionData) { pos ->
                calculateAndSet(
                    viewModel.clientManager.primaryAccount.value,
                    sharedVM.selectedOrderType.value ?: OrderType.MARKET,
                    pos
                )
            }
        }
    }
}
