/*
 * Decodes the server's numeric swap mode id into an enum constant and gives each defined mode a
 * localized label through Stringable.
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context

import com.dalneza.bcstrade.R

/**
 * How a symbol's swap is charged, by the server's swap mode id (0 to 8, as in the trading
 * server's symbol specification); other ids are UNDEFINED.
 */
enum class SwapMode : Stringable {
    /**
     * Declaration order is the id mapping, DISABLED 0 through REOPEN_BID 8, so reordering or
     * inserting constants silently changes how ids decode.
     */
    DISABLED,
    POINTS,
    CURRENCY_SYMBOL,
    CURRENCY_MARGIN,
    CURRENCY_DEPOSIT,
    INTEREST_CURRENT,
    INTEREST_OPEN,
    REOPEN_CURRENT,
    REOPEN_BID,
    UNDEFINED;

    override fun toString(context: Context): String = when (this) {
        DISABLED -> context.getString(R.string.symbol_info_swap_mode_disabled)
        POINTS -> context.getString(R.string.symbol_info_swap_mode_points)
        CURRENCY_SYMBOL -> context.getString(R.string.symbol_info_swap_mode_currency_symbol)
        CURRENCY_MARGIN -> context.getString(R.string.symbol_info_swap_mode_currency_margin)
        CURRENCY_DEPOSIT -> context.getString(R.string.symbol_info_swap_mode_currency_deposit)
        INTEREST_CURRENT -> context.getString(R.string.symbol_info_swap_mode_interest_current)
        INTEREST_OPEN -> context.getString(R.string.symbol_info_swap_mode_interest_open)
        REOPEN_CURRENT -> context.getString(R.string.symbol_info_swap_mode_reopen_current)
        REOPEN_BID -> context.getString(R.string.symbol_info_swap_mode_reopen_bid)
        UNDEFINED -> ""
    }

    companion object {
        /**
         * The id indexes values(): 3 gives CURRENCY_MARGIN, 9 lands on UNDEFINED, and -1 or 20 are
         * out of range so getOrNull yields null; all unknown ids end as UNDEFINED.
         */
        fun getById(id: Int): SwapMode = values().getOrNull(id)?.takeIf { it != UNDEFINED } ?: UNDEFINED
    }
}
