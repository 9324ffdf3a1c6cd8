/*
 * Exposes a detail screen's view of one opened position or one pending order, choosing between the
 * two by the shared isOpenedPosition flag. The lazy properties read sharedDataViewModel on first
 * access, not at construction. Getters resolve the symbol, currency and action from whichever
 * model is current. The stop-loss and take-profit loggers compare the stored set-state with the
 * value being saved. The trading button fetches symbol info and navigates, holding the shared
 * loading flag up around the request.
 */
package com.dalneza.brokstock.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dalneza.brokstock.HomeNavGraphDirections
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.AnalyticsManager.EventName
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName.ITEM_NAME
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName.STOP_LOSS
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName.TAKE_PROFIT
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.PositionPLModel
import com.dalneza.brokstock.presentation.model.SymbolInfoModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel.SaveChangesUiState
import com.dalneza.brokstock.presentation.viewmodel.SaveChangesErrorObserver
import com.dalneza.brokstock.presentation.viewmodel.SaveChangesLoadingObserver
import com.dalneza.brokstock.utility.Mapper

import timber.log.Timber

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import java.math.BigDecimal
import java.util.Currency

/**
 * Keeps its state in sharedDataViewModel rather than in its own fields, so every screen bound to
 * that shared model sees the same position, order and save-changes flags.
 */
open class BasePortfolioDetailedEntityViewModel(
    protected val portfolioInteractor: PortfolioInteractor,
    private val positionPLModelMapper: Mapper<PositionPLEntity, PositionPLModel>,
    private val symbolInfoModelMapper: Mapper<SymbolInfoEntity, SymbolInfoModel>,
    private val analyticsManager: AnalyticsManager,
    private val tradingInteractor: TradingInteractor,
) : FlowViewModel<PortfolioDetailedEntitySharedViewModel>() {

    /**
     * By lazy, the shared LiveData reference is read once and then returned on every later access.
     */
    val sharedDataQuotes by lazy { sharedDataViewModel._quotes }

    val sharedDataOpenedPositionModel: LiveData<OpenedPositionModel?> by lazy {
        sharedDataViewModel._openedPositionModel
    }

    val sharedDataPendingOrderModel: LiveData<PendingOrderModel?> by lazy {
        sharedDataViewModel._pendingOrderModel
    }

    /**
     * Null means neither kind is chosen yet, and every when block below then falls to its else
     * branch and yields null.
     */
    val sharedDataIsOpenedPosition: LiveData<Boolean?> by lazy {
        sharedDataViewModel._isOpenedPosition
    }

    val sharedDataSaveChangesUiState by lazy {
        // Each flag change recomputes the state from both flags; loading wins over an error.
        MediatorLiveData<SaveChangesUiState>().apply {
            addSource(sharedDataViewModel.isSaveChangesLoading, SaveChangesLoadingObserver<Any>(this, sharedDataViewModel))
            addSource(sharedDataViewModel.isSaveChangesError, SaveChangesErrorObserver<Any>(this, sharedDataViewModel))
        }
    }

    val sharedDataOpenedPositionSaveChangesParams by lazy {
        sharedDataViewModel._openedPositionSaveChangesParams
    }

    val sharedDataPendingOrderSaveChangesParams by lazy {
        sharedDataViewModel._pendingOrderSaveChangesParams
    }

    /**
     * These are the same flag objects that feed the mediator above, exposed for screens that need
     * the raw values.
     */
    val sharedDataIsSaveChangesLoading by lazy { sharedDataViewModel.isSaveChangesLoading }

    val sharedDataIsSaveChangesError by lazy { sharedDataViewModel.isSaveChangesError }

    // Live P/L of the shown opened position; an empty source when there is none.
    val positionPL by lazy {
        // SwitchMap drops the previous flow's LiveData when the position changes, so after
        // switching from position 7 to position 9 only position 9's P/L is collected. The empty
        // source for null never emits, so observers keep the last value they received.
        sharedDataOpenedPositionModel.switchMap { modelValue ->
            modelValue?.let { position ->
                portfolioInteractor.positionsPLFlow(
                    position.accountId,
                    listOf(position.id)
                )
                    .map { positionPLModelMapper.map(it) }
                    .onEach {
                        // Logs each mapped P/L value under its own tag.
                        Timber.tag("positions_pl_processed").d("$it")
                    }
                    .asLiveData()
            } ?: liveData { }
        }
    }

    /**
     * Computed on every read from the current LiveData values rather than observed, so it is null
     * until the shared models are set.
     */
    val portfolioOperationAction: PortfolioOperationAction?
        get() = when (sharedDataIsOpenedPosition.value) {
            true -> sharedDataOpenedPositionModel.value?.action
            false -> sharedDataPendingOrderModel.value?.action
            else -> null
        }

    fun getPriceCurrency(): Currency? =
        when (sharedDataIsOpenedPosition.value) {
            true -> sharedDataOpenedPositionModel.value?.priceCurrency
            false -> sharedDataPendingOrderModel.value?.priceCurrency
            else -> null
        }

    fun getSymbol(): String? =
        when (sharedDataIsOpenedPosition.value) {
            true -> sharedDataOpenedPositionModel.value?.symbol
            false -> sharedDataPendingOrderModel.value?.symbol
            else -> null
        }

    /**
     * Logs only when the set-state changes. With hasSL true and sl 0.00, compareTo treats 0.00 as
     * zero, so the new state is false and the event is logged with false. If isOpenedPosition is
     * null, getSymbol also returns null and nothing is logged.
     */
    fun logSLSaveChangesEvent(sl: BigDecimal?) {
        val currentStopLossSet: Boolean? = when (sharedDataIsOpenedPosition.value) {
            true -> sharedDataOpenedPositionModel.value?.hasSL
            false -> sharedDataPendingOrderModel.value?.hasSL
            else -> null
        }

        getSymbol()?.let { symbol ->
            val newStopLossSet =
                sl != null && sl.compareTo(BigDecimal.ZERO) != 0
            if (currentStopLossSet != newStopLossSet) {
                analyticsManager.logEvent(
                    EventName.STOP_LOSS_EVENT,
                    ITEM_NAME to symbol,
                    STOP_LOSS to newStopLossSet.toString()
                )
            }
        }
    }

    /**
     * Same rule as the stop-loss logger, applied to hasTP and the take-profit event. A null tp and
     * a zero tp both mean unset.
     */
    fun logTPSaveChangesEvents(tp: BigDecimal?) {
        val currentTakeProfitSet: Boolean? = when (sharedDataIsOpenedPosition.value) {
            true -> sharedDataOpenedPositionModel.value?.hasTP
            false -> sharedDataPendingOrderModel.value?.hasTP
            else -> null
        }

        getSymbol()?.let { symbol ->
            val newTakeProfitSet =
                tp != null && tp.compareTo(BigDecimal.ZERO) != 0
            if (currentTakeProfitSet != newTakeProfitSet) {
                analyticsManager.logEvent(
                    EventName.TAKE_PROFIT_EVENT,
                    ITEM_NAME to symbol,
                    TAKE_PROFIT to newTakeProfitSet.toString()
                )
            }
        }
    }

    // Loads the symbol info and opens the trading screen for it.
    fun toTradingFragmentButtonClicked() {
        getSymbol()?.let { symbol ->
            viewModelScope.launch {
                // Reuses the save-changes loading flag, so the mediated UI state shows loading
                // while the symbol info is fetched.
                sharedDataViewModel.isSaveChangesLoading.value = true
                // The block receives the loaded entity and builds the navigation arguments from
                // its mapped model.
                tradingInteractor.getSymbolInfo(symbol).handleResponse { symbolInfoEntity ->
                    val symbolInfoModel = symbolInfoModelMapper.map(symbolInfoEntity)
                    val action = HomeNavGraphDirections.actionGlobalToTabSymbolFragment(
                        SymbolTradingModel(
                            name = symbolInfoModel.title,
                            fullTitle = symbolInfoModel.fullTitle,
                            displayTitle = symbolInfoModel.displayTitle,
                            category = symbolInfoModel.category,
                            allowTrade = symbolInfoModel.allowTrade,
                            icoPath = symbolInfoModel.icoPath,
                            digits = symbolInfoModel.digits,
                            tradeStart = symbolInfoModel.tradeStart,
                            currency = getPriceCurrency()
                        )
                    )
                    // Navigation happens inside the response block, so it runs only when that
                    // block is called with an entity.
                    navigate(action)
                }
                // Cleared once handleResponse returns, after navigation has been requested.
                sharedDataViewModel.isSaveChangesLoading.value = false
            }
        }
    }
}
