package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import kotlinx.coroutines.launch

/**
 * Confirms closing a pending order; the order to close comes from _pendingOrder, and success
 * returns to the portfolio screen.
 */
class PendingOrderCloseViewModel(
    private val portfolioInteractor: PortfolioInteractor,
    private val analyticsManager: AnalyticsManager
) : FlowViewModel<PortfolioSharedViewModel>() {
    sealed class UiState {
        object OnDeletePendingOrders : UiState()
    }

    protected val _uiState by lazy { MutableLiveData<UiState>() }

    val _pendingOrder by lazy { MutableLiveData<PendingOrderModel>() }

    private val _isFromDetailedInfo by lazy { MutableLiveData<Boolean>() }

    private val _loading by lazy { MutableLiveData(false) }

    fun logAnalyticsEvent(name: AnalyticsManager.EventName) {
        // Nothing is logged until _isFromDetailedInfo has a value; true reports the detailed-info
        // screen, false the pending order screen.
        _isFromDetailedInfo.value?.let {
            val screenType = if (it) {
                AnalyticsManager.TrackedScreens.PENDING_ORDER_INFO
            } else {
                AnalyticsManager.TrackedScreens.PENDING_ORDER
            }
            analyticsManager.logEvent(
                name = name,
                AnalyticsManager.ParamName.SCREEN_NAME to screenType.value
            )
        }
    }

    // Closes the current pending order and returns to the portfolio on success
    fun positiveButtonClicked() {
        // With no pending order set, the click does nothing.
        _pendingOrder.value?.let { pendingOrder ->
            viewModelScope.launch {
                val result = portfolioInteractor.closePendingOrder(pendingOrder.accountId, pendingOrder.id)

                // On success the state is published, then the back stack pops to the portfolio,
                // then the shared orders list is told to refresh.
                handleResponse(
                    result,
                    errorAction = {
                        navigateUp()
                    },
                    successAction = {
                        _uiState.value = UiState.OnDeletePendingOrders
                        navigate(BaseViewModel.NavigationCommand.PopUpTo(destinationId = R.id.portfolioFragment, false))
                        sharedDataViewModel._refreshOrders.value = Unit
                    }
                )
            }
        }
    }
}
