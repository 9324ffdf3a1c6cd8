/*
 * Backs the detail screen of one pending order. It builds a trading model from the order, logs
 * tooltip clicks and saves edits to the order. `updatePendingOrder` sends the edit through
 * `portfolioInteractor`, and `handleResponse` turns the result into the shared save-changes
 * loading and error flags. A validation error code is mapped to its own message by
 * `onUpdatePendingOrderError`. On success it asks `PortfolioSharedViewModel` to refresh positions.
 * Then, for each of open price, stop loss and take profit present in the request, it shows a
 * message and stores an updated copy of the shared pending order model.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderEntity
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderNetworkError
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BasePortfolioDetailedEntityViewModel
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.dalneza.brokstock.presentation.model.PositionPLModel
import com.dalneza.brokstock.presentation.model.SymbolInfoModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch
import java.math.BigDecimal

class PendingOrderDetailedViewModel(
    internal val analyticsManager: AnalyticsManager,
    portfolioInteractor: PortfolioInteractor,
    positionPLMapper: Mapper<PositionPLEntity, PositionPLModel>,
    symbolInfoMapper: Mapper<SymbolInfoEntity, SymbolInfoModel>,
    interactor: TradingInteractor
) : BasePortfolioDetailedEntityViewModel(
    portfolioInteractor, positionPLMapper, symbolInfoMapper, analyticsManager, interactor,
) {
    /**
     * Built only from the order's fields; allowTrade is always true, and currency holds the
     * price currency.
     */
    fun getSymbol(data: PendingOrderModel) = SymbolTradingModel(
            name = data.symbol,
            fullTitle = data.fullTitle,
            displayTitle = data.displayTitle,
            icoPath = data.iconUrl,
            category = data.categoryTitle,
            digits = data.digits,
            tradeStart = null,
            allowTrade = true,
            currency = data.priceCurrency
    )

    /**
     * The tooltip is shown before the event is logged. The screen name is fixed as
     * "pending_order_info" whatever screen called it.
     */
    fun onTooltipClicked(@StringRes tooltip: Int, tooltipName: AnalyticsManager.TooltipName) {
        showTooltip(tooltip)
        analyticsManager.logEvent(
            AnalyticsManager.EventName.I_INFO_CLICK,
            AnalyticsManager.ParamName.INFO_NAME to tooltipName.value,
            AnalyticsManager.ParamName.TRACKED_SCREEN_NAME to "pending_order_info"
        )
    }

    /**
     * Handler for network error codes passed to `handleResponse`. It returns true once it has
     * shown the validation message, and false for any other code, which it leaves unhandled here.
     */
    private fun onUpdatePendingOrderError(
        e: UpdatePendingOrderNetworkError
    ): Boolean {
        return when (e.code) {
            UpdatePendingOrderNetworkError.ERROR_INPUT_DATA_VALIDATION -> {
                showError(
                    R.string.change_pending_order_error_input_data_validation
                )
                true
            }
            else -> false
        }
    }

    fun updatePendingOrder(
        params: UpdatePendingOrderEntity,
        portfolioSharedViewModel: PortfolioSharedViewModel
    ) {
        viewModelScope.launch {
            // Runs in `viewModelScope`, so the request is cancelled when the view model is
            // cleared.
            val result = portfolioInteractor.updatePendingOrder(params)
            // Both paths clear the loading flag. The error flag ends false only on success.
            handleResponse(
                result,
                errorAction = {
                    sharedDataIsSaveChangesLoading.value = false
                    sharedDataIsSaveChangesError.value = true
                },
                networkHandler = ::onUpdatePendingOrderError,
                successAction = {
                    sharedDataIsSaveChangesLoading.value = false
                    sharedDataIsSaveChangesError.value = false
                    portfolioSharedViewModel.setRefreshPositionsRequired()
                    params.priceOrder?.let {
                        // Each of the three blocks runs only when its field in `params` is
                        // non-null. For example, a request with only `priceSL` set gives one
                        // stop-loss event, one message and one model copy.
                        showMessage(R.string.portfolio_detailed_entity_open_price_changed)
                        // A null shared model leaves the whole success block through
                        // `return@handleResponse`, so any stop-loss or take-profit block after it
                        // is skipped as well.
                        val detailedEntityModel = sharedDataPendingOrderModel.value ?: return@handleResponse
                        sharedDataViewModel._pendingOrderModel.value = detailedEntityModel.copy(priceOrder = params.priceOrder)
                    }
                    params.priceSL?.let {
                        // The analytics event is logged before the message is shown.
                        logSLSaveChangesEvent(sl = it)
                        showMessage(R.string.portfolio_detailed_entity_sl_changed)
                        // This re-reads the model that the price block may just have written, so a
                        // price change and a stop-loss change in one request are both kept.
                        val detailedEntityModel = sharedDataPendingOrderModel.value ?: return@handleResponse
                        // `hasSL` becomes false only when the new stop loss equals
                        // `BigDecimal.ZERO`, so zero stands for removing it.
                        sharedDataViewModel._pendingOrderModel.value = detailedEntityModel.copy(
                            priceSL = params.priceSL,
                            hasSL = params.priceSL != BigDecimal.ZERO
                        )
                    }
                    params.priceTP?.let {
                        logTPSaveChangesEvents(tp = it)
                        showMessage(R.string.portfolio_detailed_entity_tp_changed)
                        val detailedEntityModel = sharedDataPendingOrderModel.value ?: return@handleResponse
                        // As with stop loss, a take profit equal to `BigDecimal.ZERO` sets `hasTP`
                        // to false. This copy starts from the model the earlier blocks left.
                        sharedDataViewModel._pendingOrderModel.value = detailedEntityModel.copy(
                            priceTP = params.priceTP,
                            hasTP = params.priceTP != BigDecimal.ZERO
                        )
                    }
                }
            )
        }
    }
}
