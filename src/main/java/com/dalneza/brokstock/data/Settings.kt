package com.dalneza.brokstock.data

import com.dalneza.brokstock.presentation.AnalyticsManager.TooltipName

/**
 * Which tooltip of the position/pending-order details a tap counts for: the screens pass these
 * with the tooltip text, and the name goes to analytics.
 */
object Settings {
    val CFG_POSITION_DETAILED_PENDING_ORDER_TOOLTIP_SHOWING_TIMES = TooltipName.PENDING_ORDER
    val CFG_POSITION_DETAILED_STOP_LOSS_TOOLTIP_SHOWING_TIMES = TooltipName.STOP_LOSS
    val CFG_POSITION_DETAILED_TAKE_PROFIT_TOOLTIP_SHOWING_TIMES = TooltipName.TAKE_PROFIT
    val CFG_POSITION_DETAILED_SWAP_TOOLTIP_SHOWING_TIMES = TooltipName.SWAP
}
