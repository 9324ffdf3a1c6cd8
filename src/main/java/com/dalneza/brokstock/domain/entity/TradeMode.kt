/*
 * Trading modes of a symbol, each turned into localized text through the Stringable interface's
 * toString(context).
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context

import com.dalneza.bcstrade.R

enum class TradeMode : Stringable {
    PROHIBITED,
    CLOSE_ONLY,
    FULL,
    UNDEFINED;

    override fun toString(context: Context) = when (this) {
        PROHIBITED -> context.getString(R.string.symbol_info_trade_mode_prohibited)
        CLOSE_ONLY -> context.getString(R.string.symbol_info_trade_mode_close_only)
        FULL -> context.getString(R.string.symbol_info_trade_mode_full)
        // UNDEFINED has no string resource, so it returns an empty string.
        UNDEFINED -> ""
    }

    companion object
}
