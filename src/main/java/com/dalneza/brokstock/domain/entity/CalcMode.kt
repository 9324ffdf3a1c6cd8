/*
 * Lists calculation modes and, through Stringable, turns each one into localized text taken from
 * Android string resources.
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context

import com.dalneza.bcstrade.R

enum class CalcMode : Stringable {
    FOREX,
    CFD,
    CFD_INDEX,
    CFD_LEVERAGE,
    EXCHANGE_STOCKS,
    UNDEFINED;

    /**
     * The result is an empty string for UNDEFINED, because that branch appends nothing.
     */
    override fun toString(context: Context): String = buildString {
        when (this@CalcMode) {
            FOREX -> append(context.getString(R.string.symbol_info_calc_mode_forex))
            CFD -> append(context.getString(R.string.symbol_info_calc_mode_cfd))
            CFD_INDEX -> append(context.getString(R.string.symbol_info_calc_mode_cfd_index))
            CFD_LEVERAGE -> append(context.getString(R.string.symbol_info_calc_mode_cfd_leverage))
            EXCHANGE_STOCKS -> append(context.getString(R.string.symbol_info_calc_mode_exchange_stocks))
            UNDEFINED -> Unit
        }
    }

    /**
     * This empty companion lets extension functions be declared on CalcMode.Companion.
     */
    companion object
}
