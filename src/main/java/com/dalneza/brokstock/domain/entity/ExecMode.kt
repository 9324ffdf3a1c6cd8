package com.dalneza.brokstock.domain.entity

import android.content.Context
import com.dalneza.bcstrade.R

/**
 * The trailing numbers match each constant's ordinal, so inserting or reordering constants shifts
 * them.
 */
enum class ExecMode : Stringable {
    /** Заявка */
    REQUEST, // 0

    /** По лучшим */
    INSTANT, // 1

    /** Биржевыми заявками */
    MARKET, // 2

    /** По цене встречной заявки лучшая цена */
    EXCHANGE, // 3

    /** Режим исполнения заявки не определен */
    UNDEFINED;

    override fun toString(context: Context) = when (this) {
        REQUEST -> context.getString(R.string.symbol_info_exec_mode_request)
        INSTANT -> context.getString(R.string.symbol_info_exec_mode_instant)
        MARKET -> context.getString(R.string.symbol_info_exec_mode_market)
        EXCHANGE -> context.getString(R.string.symbol_info_exec_mode_exchange)
        // UNDEFINED gives empty text instead of a localized string.
        UNDEFINED -> ""
    }

    companion object
}
