/*
 * Turns an order flag into display text: ALL reads a string resource, and UNDEFINED gives an empty
 * string.
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context
import com.dalneza.bcstrade.R

enum class OrderFlag : Stringable {
    ALL,
    UNDEFINED;

    /**
     * The when covers every constant with no else branch, so adding a constant will not compile
     * until it gets a branch here.
     */
    override fun toString(context: Context): String {
        return when (this) {
            ALL -> context.getString(R.string.symbol_info_order_flags_all)
            UNDEFINED -> ""
        }
    }

    companion object
}
