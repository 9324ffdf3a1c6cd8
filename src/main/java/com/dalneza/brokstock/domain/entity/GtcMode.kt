/*
 * Lists order good-till modes and turns each into a localized label through Android string
 * resources.
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context

import com.dalneza.bcstrade.R

enum class GtcMode : Stringable {
    GOOD_TILL_CANCELLED,
    GOOD_TILL_TODAY_INCLUDING_SL_TP,
    GOOD_TILL_TODAY_EXCLUDING_SL_TP,
    UNDEFINED;

    /**
     * Needs a Context because labels come from string resources; the when has no else, so any new
     * constant must get a branch here.
     */
    override fun toString(context: Context): String {
        return when (this) {
            GOOD_TILL_CANCELLED -> context.getString(R.string.symbol_info_gtc_mode_cancelled)
            GOOD_TILL_TODAY_INCLUDING_SL_TP -> context.getString(R.string.symbol_info_gtc_mode_today_including)
            GOOD_TILL_TODAY_EXCLUDING_SL_TP -> context.getString(R.string.symbol_info_gtc_mode_today_excluding)
            // UNDEFINED yields an empty label instead of a resource lookup.
            UNDEFINED -> ""
        }
    }

    companion object
}
