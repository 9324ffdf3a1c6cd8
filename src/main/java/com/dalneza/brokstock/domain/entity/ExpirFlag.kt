/*
 * Expiration flag values that render as localized text through a Context, with UNDEFINED rendering
 * as an empty string.
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context
import com.dalneza.bcstrade.R

enum class ExpirFlag : Stringable {
    /** Все */
    ALL,

    /** не определен */
    UNDEFINED;

    override fun toString(context: Context) = when (this) {
        ALL -> context.getString(R.string.symbol_info_expir_flags_all)
        UNDEFINED -> ""
    }

    companion object
}
