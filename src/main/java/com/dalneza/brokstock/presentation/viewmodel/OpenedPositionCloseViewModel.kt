/*
 * Drives a screen that closes one opened position. Once _openedPosition has a value, which setArgs
 * sets, it feeds a live quote stream into Data states and a profit and loss stream for that single
 * position. uiState merges the quote data with a pending requote price and prefers a Requote state
 * while that price is set. positiveButtonClicked sends the close request. The response then does
 * one of four things: stores a requote price, pops back to successNavFragment and asks the shared
 * view model to refresh positions, shows an error, or falls through to navigating up.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.CloseOpenedPositionError
import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.RemoteConfig
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.mapper.QuoteModelMapper
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.PositionPLModel
import com.dalneza.brokstock.utility.Mapper

import java.math.BigDecimal
import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OpenedPositionCloseViewModel @Inject constructor(
    private val portfolioInteractor: PortfolioInteractor,
    private val tradingInteractor: TradingInteractor,
    private val quoteModelMapper: QuoteModelMapper,
    private val analyticsManager: AnalyticsManager,
    private val clientManager: ClientManager,
    private val remoteConfig: RemoteConfig,
    private val positionPLModelMapper: Mapper<PositionPLEntity, PositionPLModel>
) : FlowViewModel<PortfolioSharedViewModel>() {

    /**
     * Loading is only the starting value of uiState. Data carries the quote-derived price, and
     * Requote carries the price taken from a requote error.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Data(
            val symbol: String,
            val volume: BigDecimal,
            val price: BigDecimal,
            val digits: Int,
            val executionType: AccountExecutionType,
            val action: PortfolioOperationAction
        ) : UiState()

        /**
         * Requote carries no symbol or action. Its volume and digits come from _openedPosition,
         * not from a quote.
         */
        data class Requote(val volume: BigDecimal, val price: BigDecimal, val digits: Int) : UiState()
    }

    internal val _openedPosition by lazy { MutableLiveData<OpenedPositionModel>() }
    private val _isFromDetailedInfo by lazy { MutableLiveData<Boolean>() }
    internal val _processingRequest by lazy { MutableLiveData(false) }
    /**
     * While this is true, incoming quotes are dropped in _data, so the shown price stays at the
     * last emitted Data.
     */
    internal val _suspendUpdates by lazy { MutableLiveData(false) }

    private val _data: LiveData<UiState.Data> by lazy {
        // switchMap drops the previous quotes subscription whenever a new opened position is set
        // and subscribes to the new symbol instead.
        _openedPosition.switchMap { opened ->
            tradingInteractor.quotesFlow(opened.symbol)
                .map { quote ->
                    if (_suspendUpdates.value == true) {
                        // The null is removed by filterNotNull, so a suspended quote produces no
                        // emission instead of clearing the state.
                        null
                    } else {
                        quoteModelMapper.map(quote).let {
                            // Only the symbol comes from the quote. Volume, digits, execution type
                            // and action come from the opened position, and the price is bid or
                            // ask chosen by priceByAction.
                            UiState.Data(
                                symbol = it.symbol,
                                volume = opened.volume,
                                price = priceByAction(opened.action, it.bidValue, it.askValue),
                                digits = opened.digits,
                                executionType = opened.executionType,
                                action = opened.action
                            )
                        }
                    }
                }
                .filterNotNull()
                .asLiveData(viewModelScope.coroutineContext)
        }
    }

    /**
     * Set only by a requote failure. While it is non-null, buildUiState returns Requote rather
     * than quote data.
     */
    internal val _requotePrice by lazy { MutableLiveData<BigDecimal?>() }

    val uiState: MediatorLiveData<UiState> by lazy {
        MediatorLiveData<UiState>().apply {
            value = UiState.Loading
            // Each source rebuilds the state with the latest value of the other. A quote that
            // arrives while a requote price is set therefore still yields Requote.
            addSource(_data) {
                updateValue(buildUiState(_requotePrice.value, it))
            }
            addSource(_requotePrice) {
                updateValue(buildUiState(it, _data.value))
            }
        }
    }

    /**
     * Profit and loss for just the one position id, mapped to models. It restarts when the opened
     * position changes.
     */
    val positionsPlFlow by lazy {
        _openedPosition.switchMap { request ->
            portfolioInteractor.positionsPLFlow(
                request.accountId,
                Collections.singletonList(request.id)
            ).map { positionPLModelMapper.map(it) }
                .asLiveData()
        }
    }

    /**
     * The destination popped back to after success or after a placed trade request.
     */
    internal var successNavFragment = R.id.portfolioFragment

    // A pending requote price replaces the quote data with a requote state
    private fun buildUiState(requotePrice: BigDecimal?, data: UiState.Data?): UiState? =
        requotePrice?.let { price ->
            _openedPosition.value?.volume?.let { volume ->
                _openedPosition.value?.digits?.let { digits ->
                    UiState.Requote(
                        volume = volume,
                        price = price,
                        digits = digits
                    )
                }
            }
        } ?: data

    /**
     * Ordinal 0 gives the bid and ordinal 1 gives the ask, and any other ordinal throws. For
     * example, ordinal 1 with bid 1.10 and ask 1.12 returns 1.12.
     */
    private fun priceByAction(
        action: PortfolioOperationAction,
        bid: BigDecimal,
        ask: BigDecimal
    ): BigDecimal = when (action.ordinal) {
        0 -> bid
        1 -> ask
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Setting the position restarts both the quote and the profit and loss subscriptions.
     */
    fun setArgs(request: OpenedPositionModel, isFromDetailedInfo: Boolean) {
        _openedPosition.value = request
        _isFromDetailedInfo.value = isFromDetailedInfo
    }

    /**
     * Does nothing until setArgs has stored isFromDetailedInfo. The screen name is the
     * TrackedScreens entry at index 4 or 3, chosen by that flag.
     */
    fun logAnalyticsEvent(eventName: AnalyticsManager.EventName) {
        _isFromDetailedInfo.value?.let { isFromDetailedInfo ->
            analyticsManager.logEvent(
                eventName,
                Pair(
                    AnalyticsManager.ParamName.SCREEN_NAME,
                    if (isFromDetailedInfo) AnalyticsManager.TrackedScreens.values()[4].value
                    else AnalyticsManager.TrackedScreens.values()[3].value
                )
            )
        }
    }

    fun positiveButtonClicked(
        openedPositionModel: OpenedPositionModel,
        price: BigDecimal
    ) {
        // Runs in viewModelScope, so the request is cancelled with the view model.
        viewModelScope.launch {
            // Starts true. The requote, trade-request-placed and success paths clear it, so any
            // other outcome, handled or not, ends in navigateUp.
            var shouldNavigateUp = true
            handleResponse(
                response = portfolioInteractor.closeOpenedPosition(
                    accountId = openedPositionModel.accountId,
                    positionId = openedPositionModel.id,
                    price = price
                ),
                onFailure = {
                    when {
                        // Both prices are required. A requote error missing either one reaches the
                        // inner when, which has no requote branch and returns false.
                        it.code == CloseOpenedPositionError.ERROR_REQUOTE && it.ask != null && it.bid != null -> {
                            // Uses the same bid/ask rule as the quotes. If no opened position is
                            // set, null is stored and no Requote state appears.
                            _requotePrice.value = _openedPosition.value?.action?.let { action ->
                                priceByAction(
                                    action = action,
                                    bid = it.bid!!,
                                    ask = it.ask!!
                                )
                            }
                            shouldNavigateUp = false
                            // The Boolean result tells handleResponse whether this failure was
                            // handled here.
                            true
                        }
                        // A placed trade request is treated like success: pop to
                        // successNavFragment and ask for a positions refresh.
                        it.code == CloseOpenedPositionError.ERROR_TRADE_REQUEST_PLACED -> {
                            navigate(
                                BaseViewModel.NavigationCommand.PopUpTo(
                                    successNavFragment,
                                    false
                                )
                            )
                            sharedDataViewModel.setRefreshPositionsRequired()
                            shouldNavigateUp = false
                            true
                        }
                        else -> {
                            // Each listed code shows a fixed string resource. Codes not listed
                            // here return false.
                            when (it.code) {
                                CloseOpenedPositionError.ERROR_INPUT_DATA_VALIDATION -> {
                                    showError(R.string.common_error_input_data_validation)
                                    true
                                }
                                CloseOpenedPositionError.ERROR_STOP_LEVELS_OR_PRICE -> {
                                    showError(R.string.trading_error_stop_levels_or_price)
                                    true
                                }
                                CloseOpenedPositionError.ERROR_LACK_OF_FUNDS -> {
                                    showError(R.string.trading_error_stop_lack_of_funds)
                                    true
                                }
                                CloseOpenedPositionError.ERROR_MARKET_IS_CLOSED -> {
                                    showError(R.string.trading_error_market_is_closed)
                                    true
                                }
                                // Posts the message from the response itself. When there is no
                                // message, it returns false.
                                CloseOpenedPositionError.ERROR_GENERAL -> {
                                    it.message?.let { errorMessage ->
                                        _errorStringMessage.postValue(errorMessage)
                                        true
                                    } ?: false
                                }
                                else -> false
                            }
                        }
                    }
                },
                onPostExecute = {
                    _processingRequest.value = false
                },
                onSuccess = {
                    navigate(BaseViewModel.NavigationCommand.PopUpTo(successNavFragment, false))
                    sharedDataViewModel.setRefreshPositionsRequired()
                    shouldNavigateUp = false
                }
            )
            // Reached after handleResponse returns. It stays on the screen only if one of the
            // callbacks above cleared the flag.
            if (shouldNavigateUp) navigateUp()
        }
    }
}
