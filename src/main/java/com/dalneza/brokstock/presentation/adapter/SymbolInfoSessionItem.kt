/*
 * Row in the nested sessions list showing a day name, a quote period and, when given, a trade
 * period.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.View

import com.dalneza.bcstrade.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_symbol_info_session.*

class SymbolInfoSessionItem(
    private val dayOfWeek: String,
    private val periodQuote: String,
    private val periodTrade: String?
) : Item() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.sessionDowTextView.text = dayOfWeek
        holder.sessionPeriodQuoteTextView.text = periodQuote
        // The trade line is hidden when periodTrade is null and shown otherwise; it is set both
        // ways because rows are recycled.
        periodTrade?.let {
            holder.sessionPeriodTradeTextView.text = periodTrade
            holder.sessionPeriodTradeTextView.visibility = View.VISIBLE
        } ?: kotlin.run { holder.sessionPeriodTradeTextView.visibility = View.GONE }
    }

    override fun getLayout(): Int {
        return R.layout.item_symbol_info_session
    }

}
