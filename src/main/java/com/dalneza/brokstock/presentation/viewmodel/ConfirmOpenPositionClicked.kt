/*
 * Sends the confirmation for a new trading position and turns the result into UI state, analytics
 * and navigation. The call raises the loading flag and maps the params into a request body. It
 * then awaits the interactor and passes the response to handleResponse with two callbacks. The
 * error callback maps each known code to a message, a requote dialog or a success exit, and
 * returns whether it handled the code. The success callback logs analytics and Adjust events, then
 * leaves.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.OpenTradingPositionError
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.fragment.BuySellDialogFragmentDirections
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.ConfirmOpenPositionModel

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Only params are sent to the server; analyticOrderData, account, isSelling and volume are used
 * only for event logging.
 */
suspend fun BuySellViewModel.confirmOpenPositionClicked(
    params: ConfirmOpenPositionModel,
    analyticOrderData: BuySellViewModel.AnalyticOrderData,
    account: AccountModel,
    isSelling: Boolean,
    isPending: Boolean,
    volume: BigDecimal
) {
    _isLoading.value = true
    val response =
        openTradingPositionInteractor.confirmOpeningTradingPosition(
            tradingPositionBodyMapper.map(
                params
            )
        )
    handleResponse(
        response,
        onError = { error ->
            var isCodeHandled: Boolean = true
            analyticsManager.logEvent(AnalyticsManager.EventName.MT_MESSAGE, AnalyticsManager.ParamName.MESSAGE to error.code.toString())
            when (error.code) {
                OpenTradingPositionError.ERROR_INPUT_DATA_VALIDATION -> showError(
                    R.string.common_error_input_data_validation
                )
                OpenTradingPositionError.ERROR_REQUOTE -> {
                    // The navigating flag is set even when no margin coefficient is available, and
                    // in that case the requote dialog is not opened.
                    _navigating = true
                    tradingData.value?.marginCoefficient?.let {
                        navigate(
                            BuySellDialogFragmentDirections.actionBuySellDialogFragmentToRequoteDialogFragment(
                                error,
                                priceOrder,
                                it
                            )
                        )
                    }
                }
                OpenTradingPositionError.ERROR_STOP_LEVELS_OR_PRICE -> showError(
                    R.string.trading_error_stop_levels_or_price
                )
                OpenTradingPositionError.ERROR_LACK_OF_FUNDS -> showError(
                    R.string.trading_error_stop_lack_of_funds
                )
                OpenTradingPositionError.ERROR_MARKET_IS_CLOSED -> showError(
                    R.string.trading_error_market_is_closed
                )
                // A placed trade request arrives as an error code but is treated as a success: the
                // order event is logged from analyticOrderData and the screen exits.
                OpenTradingPositionError.ERROR_TRADE_REQUEST_PLACED -> {
                    analyticsManager.logEvent(
                        analyticOrderData.eventName,
                        AnalyticsManager.ParamName.ACCOUNT_NAME to analyticOrderData.accName,
                        AnalyticsManager.ParamName.ACCOUNT_ID to analyticOrderData.accId,
                        AnalyticsManager.ParamName.TRADE_VOLUME to analyticOrderData.tradeVolume,
                        AnalyticsManager.ParamName.ITEM_NAME to analyticOrderData.itemName
                    )
                    viewModelScope.launch { showSuccessAndLeave() }
                }
                // The error carries its own message to show
                OpenTradingPositionError.ERROR_GENERAL -> {
                    // A general error counts as handled only when it carries a message, which is
                    // posted to the string message stream; without a message the code is reported
                    // as unhandled.
                    error.message?.let { message ->
                        _errorStringMessage.postValue(message)
                    } ?: run {
                        isCodeHandled = false
                    }
                }
                else -> isCodeHandled = false
            }
            return@handleResponse isCodeHandled
        },
        onSuccess = {
            sharedDataViewModel.symbol.value?.let {
                // This block runs only while the shared symbol has a value; with none, no event is
                // logged and the screen stays open. Example: a demo account selling gives
                // DEMO_TRADE_SOLD, and a live account buying gives TRADE_DONE.
                val eventName = if (account.isDemo)
                    if (isSelling) AnalyticsManager.EventName.DEMO_TRADE_SOLD
                    else AnalyticsManager.EventName.DEMO_TRADE_DONE
                else
                    if (isSelling) AnalyticsManager.EventName.TRADE_SOLD
                    else AnalyticsManager.EventName.TRADE_DONE

                // toPlainString keeps the volume free of exponent notation, so a BigDecimal of
                // 1E+2 is logged as 100.
                analyticsManager.logEvent(
                    eventName,
                    AnalyticsManager.ParamName.ACCOUNT_NAME to account.name,
                    AnalyticsManager.ParamName.ACCOUNT_ID to account.id.toString(),
                    AnalyticsManager.ParamName.TRADE_VOLUME to volume.toPlainString(),
                    AnalyticsManager.ParamName.TRADE_ITEM_NAME to  it.displayTitle.orEmpty()
                )

                val adjustEventName = if (account.isDemo)
                    if (isSelling) AdjustManager.EventName.ADJUST_DEMO_TRADE_SOLD
                    else AdjustManager.EventName.ADJUST_DEMO_TRADE_DONE
                else
                    if (isSelling) AdjustManager.EventName.ADJUST_TRADE_SOLD
                    else AdjustManager.EventName.ADJUST_TRADE_DONE

                // The Adjust event mirrors the analytics event, except that it carries no item
                // name.
                adjustManager.trackEvent(
                    adjustEventName,
                    AdjustManager.ParamName.ACCOUNT_NAME to account.name,
                    AdjustManager.ParamName.ACCOUNT_ID to account.id.toString(),
                    AdjustManager.ParamName.TRADE_VOLUME to volume.toPlainString(),
                )

                viewModelScope.launch { showSuccessAndLeave() }
            }
        }
    )
    // The loading flag is cleared only after handleResponse returns, while the exit coroutines
    // launched above may still be running.
    _isLoading.value = false
}
