package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderEntity
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractor
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.fragment.SlTpSetDialogFragmentArgs
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal

/**
 * Builds stop-loss and take-profit update parameters for either a pending order or an opened
 * position.
 */
class SlTpSetViewModel(
    private val openPositionInteractor: OpenTradingPositionInteractor,
    private val openTradingPositionModelMapper: Mapper<OpenTradingPositionEntity, OpenTradingPositionModel>,
    internal val clientManager: ClientManager
) : SlTpSelectViewModel(clientManager) {

    private val _isLoading by lazy { MutableLiveData<Boolean>() }
    lateinit var portfolioDetailedEntitySharedViewModel: PortfolioDetailedEntitySharedViewModel
    var isPendingOrder: Boolean = false

    override fun onMainButtonClicked() {
        super.onMainButtonClicked()

        // Any missing account, symbol or type ends the click silently, after the base handling has
        // already run.
        val account = clientManager.primaryAccount.value ?: return
        // The shared view model must be a BuySellSharedViewModel here, or the cast throws.
        val symbol = (sharedDataViewModel as BuySellSharedViewModel).symbol.value ?: return
        val type = typeSlTp.value ?: return

        var takeProfit: BigDecimal? = null
        var stopLoss: BigDecimal? = null

        fun fillTakes() {
            (sharedDataViewModel as BuySellSharedViewModel).let { buySellSharedViewModel ->
                takeProfit = buySellSharedViewModel.takeProfitValue.value ?: (buySellSharedViewModel.takeProfitPercent.value?.run {
                    getPriceByPercent(this)
                })
            }
        }

        fun fillStops() {
            (sharedDataViewModel as BuySellSharedViewModel).let { buySellSharedViewModel ->
                stopLoss = buySellSharedViewModel.stopLossValue.value ?: (buySellSharedViewModel.stopLossPercent.value?.run {
                    getPriceByPercent(this)
                })
            }
        }

        // Only the selected kind is filled; the other stays null. A missing selected value becomes
        // zero rather than null.
        when (type) {
            Type.STOP_LOSS -> {
                fillStops()
                if (stopLoss == null) {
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
        // Requires portfolioDetailedEntitySharedViewModel to be assigned first, or this throws.
        // The flag picks which shared LiveData receives the update.
        if (isPendingOrder) {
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

    private suspend fun loadOpenTradingPosition(
        args: SlTpSetDialogFragmentArgs,
        accId: Long?
    ) {
        _isLoading.value = true
        val data = openPositionInteractor.getOpenTradingPositionData(args.symbol.name, accId)
        val orderEntity = handleResponse(data)
        // A null result from handleResponse leaves openPositionData unchanged.
        orderEntity?.let {
            val orderModel = openTradingPositionModelMapper.map(it)
            (sharedDataViewModel as BuySellSharedViewModel).openPositionData.value = orderModel
        }
        _isLoading.value = false
    }
}
