package com.dalneza.brokstock.presentation.fragment

import androidx.navigation.NavDirections
import com.dalneza.brokstock.`ForYouDirections$ActionGlobalToSlTpSetDialogFragment`
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import java.math.BigDecimal

/**
 * Navigation actions out of this graph or screen, one factory per action the screens use. Kotlin,
 * so that the screens can name the arguments.
 */
object PagerFragmentDirections {
    /**
     * The SL/TP dialog for an opened position or a pending order: [isNewOrder] is the dialog's
     * is_pending_order flag, [stopLossValue] the price shown first (stop loss or take profit, by
     * [isStopLoss]), [from] the graph whose shared view models the dialog uses.
     */
    @JvmStatic
    fun actionGlobalToSlTpSetDialogFragment(
        isNewOrder: Boolean,
        isStopLoss: Boolean,
        isSell: Boolean,
        symbol: SymbolTradingModel,
        stopLossValue: BigDecimal?,
        from: Int
    ): NavDirections = `ForYouDirections$ActionGlobalToSlTpSetDialogFragment`(
        isNewOrder, isStopLoss, isSell, symbol, stopLossValue, null, from, null
    )
}
