/*
 * Lets the user step a pending order's open price up or down by one unit of its last decimal
 * place, and flags whether the price sits inside a band around the live quote. The order model,
 * quotes and loading flag are read lazily from the shared PortfolioDetailedEntitySharedViewModel,
 * so sharedDataViewModel must be set before they are first used. calculatePendingOrder computes
 * the next price, passes it to checkPendingOrderValue to set the band flag, then stores the
 * formatted text that its next call reads back.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalneza.brokstock.domain.entity.TradingPositionType
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.utility.formatToBigDecimalOrNull
import com.dalneza.brokstock.utility.formatWithConstFractionPortion

import java.math.BigDecimal

class ChangeOpenPriceViewModel(
    internal val clientManager: ClientManager,
    internal val analyticsManager: AnalyticsManager,
) : FlowViewModel<PortfolioDetailedEntitySharedViewModel>() {

    /**
     * Set by checkPendingOrderValue: true when the price lies within [min, max] inclusive, false
     * outside.
     */
    internal val _pendingOrderErrorState = MutableLiveData<Boolean>()

    /**
     * Seeded once, on first access, with the shared order's priceOrder formatted to its digits;
     * left empty when no order model exists.
     */
    internal val _pendingOrderValue by lazy {
        sharedDataViewModel._pendingOrderModel.value?.let {
            MutableLiveData(
                formatWithConstFractionPortion(
                    number = it.priceOrder,
                    decimals = it.digits,
                )
            )
        } ?: MutableLiveData<String>()
    }

    internal val _pendingOrderCursorIndex = MutableLiveData<Int>()

    internal val _isAnyInputValueChanged by lazy { MutableLiveData(false) }

    val initModelFragmentArgs: LiveData<PendingOrderModel> by lazy { sharedDataViewModel._pendingOrderModel }
    internal val sharedDataQuotes: LiveData<QuoteModel> by lazy { sharedDataViewModel._quotes }

    /**
     * Only BUY and SELL map to a position type; any other action gives null, and both
     * calculatePendingOrder and checkPendingOrderValue then do nothing.
     */
    val tradingPositionType: TradingPositionType? by lazy {
        when ((initModelFragmentArgs.value as PendingOrderModel).action) {
            PortfolioOperationAction.BUY -> TradingPositionType.BUY
            PortfolioOperationAction.SELL -> TradingPositionType.SELL
            else -> null
        }
    }

    internal val isSaveChangesLoading by lazy { sharedDataViewModel.isSaveChangesLoading }

    fun calculatePendingOrder(increase: Boolean) {
        tradingPositionType?.let { tradingPosition ->
            when (tradingPosition) {
                // Buy orders are measured against ask, sell orders against bid; a missing quote
                // ends the call.
                TradingPositionType.BUY -> sharedDataQuotes.value?.askValue
                TradingPositionType.SELL -> sharedDataQuotes.value?.bidValue
            }?.let { baseValue ->

                initModelFragmentArgs.value?.let { initModel ->
                    val stopLevel = initModel.stopsLevel
                    val digits = initModel.digits
                    val pendingOrderValue =
                        _pendingOrderValue.value?.formatToBigDecimalOrNull() ?: initModel.priceOrder

                    // allowed price band around the current quote
                    val limit = stopLevel.divide(BigDecimal.TEN.pow(digits))
                    // With stopsLevel 50, digits 2 and ask 10.00, limit is 0.50, so min is 9.50
                    // and max 10.50.
                    val min = baseValue.minus(limit)
                    val max = baseValue.plus(limit)

                    when (increase) {
                        // A zero price jumps to the band edge, max when increasing and min when
                        // decreasing; otherwise it moves one step of 10^-digits, so 10.00 becomes
                        // 10.01.
                        true -> if (pendingOrderValue.compareTo(BigDecimal.ZERO) == 0) max else pendingOrderValue.plus(BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits)))
                        false -> if (pendingOrderValue.compareTo(BigDecimal.ZERO) == 0) min else pendingOrderValue.minus(BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits)))
                    }.let {
                        // Checked before storing so the flag matches the new text; the value is
                        // not clamped, so stepping can leave the band.
                        checkPendingOrderValue(it)
                        val value = formatWithConstFractionPortion(
                            number = it,
                            decimals = digits,
                        )
                        _pendingOrderValue.updateValue(value)
                    }
                }
            }
        }
    }

    fun checkPendingOrderValue(value: BigDecimal) {
        tradingPositionType?.let { tradingPosition ->
            (when (tradingPosition) {
                TradingPositionType.BUY -> sharedDataQuotes.value?.askValue
                TradingPositionType.SELL -> sharedDataQuotes.value?.bidValue
            })?.let { baseValue ->
                initModelFragmentArgs.value?.let { initModel ->
                    initModel.stopsLevel.let { stopLevel ->
                        initModelFragmentArgs.value?.let { initModel ->
                            val digits = initModel.digits

                            val limit = stopLevel.divide(BigDecimal.TEN.pow(digits))
                            val min = baseValue.minus(limit)
                            val max = baseValue.plus(limit)
                            _pendingOrderErrorState.updateValue(!(value < min || value > max))
                        }
                    }
                }
            }
        }
    }
}
