/*
 * Top row of the symbol info screen: a session timing line plus a nested list of per-day session
 * periods. Bind picks the timing text, then builds a fresh adapter of SymbolInfoSessionItem rows
 * from the sessions map, and finally resets the nested list's item decoration.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SymbolInfoSessionModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_symbol_info_header.*

class SymbolInfoHeaderItem(
    private val sessionCurrentEndIn: Pair<Long, Long>?,
    private val sessionNextStartIn: Pair<Long, Long>?,
    private val sessions: Map<Int, Pair<SymbolInfoSessionModel, SymbolInfoSessionModel?>>
) : Item() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The current-session pair wins; the next-session pair is used only when it is null, and
        // the text is empty when both are null. Each number is padded to two digits, so Pair(3,
        // 45) gives "03" and "45".
        holder.sessionTimeToTextView.text =
            sessionCurrentEndIn?.let {
                holder.sessionTimeToTextView.context.getString(
                    R.string.symbol_info_sessions_time_close,
                    sessionCurrentEndIn.first.toString().padStart(2, '0'),
                    sessionCurrentEndIn.second.toString().padStart(2, '0')
                )
            } ?: sessionNextStartIn?.let {
                holder.sessionTimeToTextView.context.getString(
                    R.string.symbol_info_sessions_time_open,
                    sessionNextStartIn.first.toString().padStart(2, '0'),
                    sessionNextStartIn.second.toString().padStart(2, '0')
                )
            } ?: ""

        // A new adapter is created on every bind, so the nested list shows this item's sessions
        // rather than those of an earlier item.
        holder.sessionsRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            // Each map key is used as a string resource id for the day title, and the rows follow
            // the map's iteration order.
            sessions.forEach { (dayTitle, sessionDataPair) ->
                val quoteFullPeriod =
                    holder.sessionsRecyclerView.context.getString(
                        R.string.fmt_symbol_info_session_time_period,
                        sessionDataPair.first.openHour.toString().padStart(2, '0'),
                        sessionDataPair.first.openMinute.toString().padStart(2, '0'),
                        sessionDataPair.first.closeHour.toString().padStart(2, '0'),
                        sessionDataPair.first.closeMinute.toString().padStart(2, '0')
                    )
                // Null when the pair has no second session, which makes SymbolInfoSessionItem hide
                // its trade period line.
                val tradeFullPeriod =
                    sessionDataPair.second?.let {
                        holder.sessionsRecyclerView.context.getString(
                            R.string.fmt_symbol_info_session_time_period,
                            sessionDataPair.second?.openHour.toString().padStart(2, '0'),
                            sessionDataPair.second?.openMinute.toString().padStart(2, '0'),
                            sessionDataPair.second?.closeHour.toString().padStart(2, '0'),
                            sessionDataPair.second?.closeMinute.toString().padStart(2, '0')
                        )
                    }
                add(
                    SymbolInfoSessionItem(
                        holder.sessionsRecyclerView.context.getString(dayTitle),
                        quoteFullPeriod,
                        tradeFullPeriod
                    )
                )
            }
        }
        val divider =
            MarginItemDecoration(
                holder.sessionsRecyclerView.context.resources.getDimensionPixelOffset(
                    R.dimen.symbol_info_sessions_margin
                )
            )
        // Replacing the decoration at index 0 instead of only adding one keeps a single margin
        // decoration on a recycled list; otherwise each bind would stack another margin.
        if (holder.sessionsRecyclerView.itemDecorationCount > 0)
            holder.sessionsRecyclerView.removeItemDecorationAt(0)
        holder.sessionsRecyclerView.addItemDecoration(divider, 0)
    }

    override fun getLayout(): Int {
        return R.layout.item_symbol_info_header
    }
}
