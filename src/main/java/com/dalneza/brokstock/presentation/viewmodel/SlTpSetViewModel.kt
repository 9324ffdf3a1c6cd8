/*
 * Turns the stop-loss or take-profit dialog's input into an update request for either a pending
 * order or an opened position, and seeds the dialog's default value. On the main button click, the
 * code reads the chosen kind from typeSlTp and takes the price from the shared view model, using
 * the explicit value or else the converted percent. It then writes an update entity into
 * portfolioDetailedEntitySharedViewModel. The loading routines fetch the symbol's trading data
 * through the interactor, raising isLoading meanwhile, and publish it to
 * sharedDataViewModel.openPositionData. The caller must set portfolioDetailedEntitySharedViewModel
 * and isPendingOrder before the click handler runs.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderEntity
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractor
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.fragment.SlTpSetDialogFragmentArgs
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal

class SlTpSetViewModel(
    private val openPositionInteractor: OpenTradingPositionInteractor,
    private val openTradingPositionModelMapper: Mapper<OpenTradingPositionEntity, OpenTradingPositionModel>,
    internal val clientManager: ClientManager
) : SlTpSelectViewModel(clientManager) {

    private val _isLoading by lazy { MutableLiveData<Boolean>() }
    val isLoading: LiveData<Boolean> get() = _isLoading
    /**
     * Must be assigned before onMainButtonClicked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var portfolioDetailedEntitySharedViewModel: PortfolioDetailedEntitySharedViewModel
    /**
     * Chooses which update the click writes: true builds UpdatePendingOrderEntity, false builds
     * UpdateOpenedPositionEntity.
     */
    var isPendingOrder: Boolean = false

    override fun onMainButtonClicked() {
        super.onMainButtonClicked()

        // Any missing account, symbol or kind aborts silently after the superclass handler has
        // already run.
        val account = clientManager.primaryAccount.value ?: return
        val symbol = sharedDataViewModel.symbol.value ?: return
        val type = typeSlTp.value ?: return

        var takeProfit: BigDecimal? = null
        var stopLoss: BigDecimal? = null

        // An explicit price wins; a percent is only converted through getPriceByPercent when no
        // price was typed.
        fun fillTakes() {
            sharedDataViewModel.let { buySellSharedViewModel ->
                takeProfit = buySellSharedViewModel.takeProfitValue.value ?: (buySellSharedViewModel.takeProfitPercent.value?.run {
                    getPriceByPercent(this)
                })
            }
        }

        fun fillStops() {
            sharedDataViewModel.let { buySellSharedViewModel ->
                stopLoss = buySellSharedViewModel.stopLossValue.value ?: (buySellSharedViewModel.stopLossPercent.value?.run {
                    getPriceByPercent(this)
                })
            }
        }

        // Only the chosen kind is filled, so the other side stays null in the update entity.
        when (type) {
            Type.STOP_LOSS -> {
                fillStops()
                if (stopLoss == null) {
                    // With neither a price nor a percent, zero is sent instead of null.
                    stopLoss = BigDecimal.ZERO
                }
            }
            Type.TAKE_PROFIT -> {
                fillTakes()
                if (takeProfit == null) {
                    takeProfit = BigDecimal.ZERO
                }
            }
        }
        if (isPendingOrder) {
            // A missing pending order or position model drops the update without any signal.
            val pendingOrderModel = portfolioDetailedEntitySharedViewModel._pendingOrderModel.value ?: return
            portfolioDetailedEntitySharedViewModel._pendingOrderSaveChangesParams.value = UpdatePendingOrderEntity(
                pendingOrderModel.id,
                account.id,
                pendingOrderModel.priceOrder,
                stopLoss,
                takeProfit
            )
        } else {
            val openedPositionModel = portfolioDetailedEntitySharedViewModel._openedPositionModel.value ?: return
            portfolioDetailedEntitySharedViewModel._openedPositionSaveChangesParams.value = UpdateOpenedPositionEntity(
                account.id,
                symbol.name,
                openedPositionModel.id,
                stopLoss,
                takeProfit
            )
        }
    }

    /**
     * Loads the symbol's trading data for [accountId] and, where no price of the chosen kind is
     * stored yet, proposes the default: the select dialog's 15 % away from [limitPrice] (else the
     * fixed current price), above it for a stop loss on a sell or a take profit on a buy, below it
     * otherwise. Without a base price the default stays a percent, turned into a price against the
     * quotes by the shared view model's set...Target.
     */
    suspend fun setDefaultPriceLessThanPercent(
        accountId: Long?,
        limitPrice: BigDecimal?,
        symbol: SymbolTradingModel,
        isSell: Boolean,
        isStopLoss: Boolean
    ) {
        val shared = sharedDataViewModel
        // The flag brackets only the fetch; it is cleared before the defaults are computed.
        _isLoading.value = true
        val positionData = handleResponse(openPositionInteractor.getOpenTradingPositionData(symbol.name, accountId))
            ?.let { openTradingPositionModelMapper.map(it) }
        _isLoading.value = false
        // On a failed fetch, neither a default nor openPositionData is set, so the dialog receives
        // no data.
        positionData ?: return

        val value = if (isStopLoss) shared.stopLossValue else shared.takeProfitValue
        val percent = if (isStopLoss) shared.stopLossPercent else shared.takeProfitPercent
        // Defaults apply only when the user has set neither a price nor a percent of this kind, so
        // existing input is never overwritten.
        if (value.value == null && percent.value == null) {
            // A sell stop loss gives true == true, so the offset is +15. A buy stop loss gives
            // false == true, so it becomes -15.
            val defaultPercent = if (isStopLoss == isSell) DEFAULT_PERCENT else DEFAULT_PERCENT.negate()
            val basePrice = limitPrice ?: fixedCurrentPrice
            if (basePrice != null) {
                value.value = shared.getPriceByPercent(defaultPercent, basePrice, positionData.decimalDigits)
            } else {
                percent.value = defaultPercent
            }
        }
        // Last, so the dialog builds its state with the default already in place.
        shared.openPositionData.value = positionData
    }

    /**
     * Unlike setDefaultPriceLessThanPercent, it clears isLoading after publishing, and it writes
     * no default. A null response leaves openPositionData as it was.
     */
    private suspend fun loadOpenTradingPosition(
        args: SlTpSetDialogFragmentArgs,
        accId: Long?
    ) {
        _isLoading.value = true
        val data = openPositionInteractor.getOpenTradingPositionData(args.symbol.name, accId)
        val orderEntity = handleResponse(data)
        orderEntity?.let {
            val orderModel = openTradingPositionModelMapper.map(it)
            sharedDataViewModel.openPositionData.value = orderModel
        }
        _isLoading.value = false
    }

    companion object {
        /** The offset the select dialog proposes by default, in percent. */
        private val DEFAULT_PERCENT = BigDecimal("15")
    }
}
