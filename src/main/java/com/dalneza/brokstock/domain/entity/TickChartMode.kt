/*
 * Tick chart modes that turn into localized labels through a Context.
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context
import com.dalneza.bcstrade.R

enum class TickChartMode : Stringable {
    BY_BID_PRICE,
    BY_LAST_PRICE,
    UNDEFINED;

    /**
     * Empty companion, a target for companion extension functions.
     */
    companion object;

    override fun toString(context: Context): String {
        return when (this) {
            BY_BID_PRICE -> context.getString(R.string.symbol_info_tick_chart_mode_bid_price)
            BY_LAST_PRICE -> context.getString(R.string.symbol_info_tick_chart_mode_last_price)
            // UNDEFINED has no label and yields an empty string.
            UNDEFINED -> ""
        }
    }
}
