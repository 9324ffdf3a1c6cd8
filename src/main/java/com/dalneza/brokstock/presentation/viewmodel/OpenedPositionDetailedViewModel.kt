/*
 * Backs the opened-position detail screen: it builds a trading model from the position, logs
 * analytics under the screen name "position_info", shows tooltips and sends stop-loss and
 * take-profit edits through the portfolio interactor. The update result is split by the base
 * class's handleResponse into failure, trading-error and success callbacks. Each callback writes
 * the shared save-changes loading and error flags. On success the shared opened-position model is
 * patched in place, so the screen shows the new levels without waiting for the requested positions
 * refresh.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionNetworkError
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BasePortfolioDetailedEntityViewModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.PositionPLModel
import com.dalneza.brokstock.presentation.model.SymbolInfoModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

class OpenedPositionDetailedViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    portfolioInteractor: PortfolioInteractor,
    positionPLMapper: Mapper<PositionPLEntity, PositionPLModel>,
    symbolInfoMapper: Mapper<SymbolInfoEntity, SymbolInfoModel>,
    tradingInteractor: TradingInteractor
) : BasePortfolioDetailedEntityViewModel(
    portfolioInteractor,
    positionPLMapper,
    symbolInfoMapper,
    analyticsManager,
    tradingInteractor
) {

    /**
     * Copies the position's own fields into a trading model; the two literal arguments are the
     * same for every position.
     */
    fun getSymbol(openedPositionModel: OpenedPositionModel): SymbolTradingModel = SymbolTradingModel(
        openedPositionModel.symbol,
        openedPositionModel.fullTitle,
        openedPositionModel.displayTitle,
        openedPositionModel.iconUrl,
        openedPositionModel.categoryTitle,
        openedPositionModel.digits,
        null,
        true,
        openedPositionModel.priceCurrency
    )

    fun logAnalyticsEvent(event: AnalyticsManager.EventName) {
        // Uses the same "position_info" value that onTooltipClicked sends as the tracked screen
        // name.
        analyticsManager.logEvent(event, AnalyticsManager.ParamName.SCREEN_NAME to "position_info")
    }

    /**
     * The tooltip is shown first, and then the click is logged with the tooltip's name.
     */
    fun onTooltipClicked(@StringRes message: Int, tooltipName: AnalyticsManager.TooltipName) {
        showTooltip(message)
        analyticsManager.logEvent(
            AnalyticsManager.EventName.I_INFO_CLICK,
            AnalyticsManager.ParamName.INFO_NAME to tooltipName.value,
            AnalyticsManager.ParamName.TRACKED_SCREEN_NAME to "position_info"
        )
    }

    fun updateOpenedPosition(
        params: UpdateOpenedPositionEntity,
        portfolioSharedViewModel: PortfolioSharedViewModel
    ) {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch {
            // onUpdateOpenedPositionError always returns false, whatever the error is.
            handleResponse(
                response = portfolioInteractor.updateOpenedPosition(params),
                failureAction = {
                    sharedDataIsSaveChangesLoading.value = false
                    sharedDataIsSaveChangesError.value = true
                },
                tradingErrorAction = ::onUpdateOpenedPositionError,
                successAction = {
                    sharedDataIsSaveChangesLoading.value = false
                    sharedDataIsSaveChangesError.value = false
                    portfolioSharedViewModel.setRefreshPositionsRequired()
                    //Show message on SL changed
                    params.priceSL?.let {
                        // Runs only when priceSL is non-null. A zero price marks the stop-loss as
                        // removed: priceSL 0 gives hasSL false, and 105.5 gives hasSL true.
                        logSLSaveChangesEvent(it)
                        showMessage(R.string.portfolio_detailed_entity_sl_changed)
                        // If the shared model is null, return@handleResponse leaves the whole
                        // success lambda, so the TP branch below is skipped even when priceTP is
                        // set.
                        val openedPositionModel =
                            sharedDataOpenedPositionModel.value ?: return@handleResponse
                        sharedDataViewModel._openedPositionModel.value =
                            openedPositionModel.copy(
                                priceSL = it,
                                hasSL = it != BigDecimal.ZERO
                            )
                    }
                    //Show message on TP changed
                    params.priceTP?.let {
                        logTPSaveChangesEvents(it)
                        showMessage(R.string.portfolio_detailed_entity_tp_changed)
                        // Reads the shared model again, so when both levels change, the TP copy
                        // starts from the SL-updated model and both edits are kept.
                        val openedPositionModel =
                            sharedDataOpenedPositionModel.value ?: return@handleResponse
                        sharedDataViewModel._openedPositionModel.value =
                            openedPositionModel.copy(
                                priceTP = it,
                                hasTP = it != BigDecimal.ZERO
                            )
                    }
                }
            )
        }
    }

    private fun onUpdateOpenedPositionError(error: UpdateOpenedPositionNetworkError): Boolean = false
}
