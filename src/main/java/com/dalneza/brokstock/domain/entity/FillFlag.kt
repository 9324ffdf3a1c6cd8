/*
 * Order fill policies, fill-or-kill and immediate-or-cancel, plus UNDEFINED, each turned into
 * localized text by toString(context).
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context
import com.dalneza.bcstrade.R

enum class FillFlag : Stringable {
    /** исполнить все или отменить */
    FILL_OR_KILL,

    /** исполнить немедленно или отменить */
    IMMEDIATE_OR_CANCEL,

    /** не определен */
    UNDEFINED;

    override fun toString(context: Context) = when (this) {
        FILL_OR_KILL -> context.getString(R.string.symbol_info_fill_flags_fill_or_kill)
        IMMEDIATE_OR_CANCEL -> context.getString(R.string.symbol_info_fill_flags_immediate_or_cancel)
        // UNDEFINED maps to an empty string rather than a resource, so callers get blank text.
        UNDEFINED -> ""
    }

    companion object
}
