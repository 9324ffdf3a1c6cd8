/*
 * Lets the user cancel one pending order. The screen puts the order into `_pendingOrder`, and
 * closing sends its account id and order id to `portfolioInteractor.closePendingOrder`. On success
 * it publishes `OnDeletePendingOrders` and sets the shared view model's `_refreshOrders` so the
 * orders list reloads. `positiveButtonClicked` closes through `handleResponse` and navigation.
 * `deleteOrder` throws on failure instead, a form that suits `invoke`, which sends the outcome to
 * a `Callbacks` set. Analytics events are tagged with the screen that `_isFromDetailedInfo`
 * selects.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.launch
import timber.log.Timber

class PendingOrderCloseViewModel(
    private val portfolioInteractor: PortfolioInteractor,
    private val analyticsManager: AnalyticsManager
) : FlowViewModel<PortfolioSharedViewModel>() {
    /**
     * The only state, emitted once a close request succeeds.
     */
    sealed class UiState {
        object OnDeletePendingOrders : UiState()
    }

    protected val _uiState by lazy { MutableLiveData<UiState>() }

    /**
     * Must be set before `positiveButtonClicked` or `deleteOrder` runs. While it is null the
     * button does nothing and `deleteOrder` fails in `checkNotNull` with `IllegalStateException`.
     */
    val _pendingOrder by lazy { MutableLiveData<PendingOrderModel>() }

    /**
     * Chooses the screen name sent with analytics events. While it is null, `logAnalyticsEvent`
     * sends nothing.
     */
    private val _isFromDetailedInfo by lazy { MutableLiveData<Boolean>() }

    /**
     * Starts as false and is exposed mutable through `isLoading`, so callers can set it directly.
     */
    private val _loading by lazy { MutableLiveData(false) }

    val pendingOrder: MutableLiveData<PendingOrderModel> get() = _pendingOrder

    val isFromDetailedInfo: MutableLiveData<Boolean> get() = _isFromDetailedInfo

    val isLoading: MutableLiveData<Boolean> get() = _loading

    val uiState: LiveData<UiState> get() = _uiState

    /**
     * Closes the current pending order; on success the state is published and the shared orders
     * list is told to refresh. A failed request throws, with the server's error when it sent one.
     */
    val deleteOrder: suspend () -> Unit = {
        val order = checkNotNull(_pendingOrder.value) { "No pending order to delete" }
        when (val result = portfolioInteractor.closePendingOrder(order.accountId, order.id)) {
            is NetworkResponse.Success -> {
                // The state is published before the refresh signal, so observers see the deletion
                // first.
                _uiState.value = UiState.OnDeletePendingOrders
                sharedDataViewModel._refreshOrders.value = Unit
            }
            is NetworkResponse.ServerError -> throw IllegalStateException(result.body?.toString() ?: "Server error ${result.code}")
            is NetworkResponse.NetworkError -> throw result.error
            is NetworkResponse.UnknownError -> throw result.error
        }
    }

    /** What to do after [invoke] runs an action: [success] with its result, [error] with its failure, [finally] after either. */
    class Callbacks<T> {
        /**
         * Each handler defaults to a no-op, so a callback the caller never sets is simply skipped.
         */
        internal var onSuccess: (T) -> Unit = {}
        internal var onError: (Throwable) -> Unit = {}
        internal var onFinally: () -> Unit = {}

        fun success(block: (T) -> Unit) { onSuccess = block }
        fun error(block: (Throwable) -> Unit) { onError = block }
        fun `finally`(block: () -> Unit) { onFinally = block }
    }

    /** Runs [action]; a failure is logged under [tag] and goes to the error callback. */
    suspend fun <T> invoke(action: suspend () -> T, tag: String?, callbacks: Callbacks<T>.() -> Unit) {
        // `apply` runs the caller's builder lambda to fill in the handlers before the action
        // starts.
        val handlers = Callbacks<T>().apply(callbacks)
        try {
            // `onSuccess` runs inside the `try`, so an exception thrown by the success handler
            // itself also goes to `onError`.
            handlers.onSuccess(action())
        } catch (e: Exception) {
            // With no tag given, the log entry uses "PendingOrderClose".
            Timber.tag(tag ?: "PendingOrderClose").e(e)
            // Only `Exception` is caught, which includes coroutine `CancellationException`. Other
            // `Throwable`s propagate after `onFinally` runs.
            handlers.onError(e)
        } finally {
            handlers.onFinally()
        }
    }

    /** Shows [message] to the user. */
    fun toast(message: String?) {
        // A null message shows nothing.
        message?.let { showMessage(it) }
    }

    fun logAnalyticsEvent(name: AnalyticsManager.EventName) {
        _isFromDetailedInfo.value?.let {
            // For example, true (opened from detailed info) logs `PENDING_ORDER_INFO`, and false
            // logs `PENDING_ORDER`.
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
        // With no order set, no request is sent.
        _pendingOrder.value?.let { pendingOrder ->
            viewModelScope.launch {
                val result = portfolioInteractor.closePendingOrder(pendingOrder.accountId, pendingOrder.id)

                // A failure only navigates up. A success sets the state, pops back to
                // `portfolioFragment`, then signals the orders list to refresh.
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
