/*
 * Expandable group header showing a plain title and a chevron turned to 180 degrees when expanded
 * and 0 when collapsed. Groupie passes the owning group through setExpandableGroup before binding;
 * tapping the row toggles it and animates the chevron over 200 ms.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.bcstrade.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_symbol_info_group_header.*

class SymbolInfoGroupHeaderItem(private val title: String) : Item(), ExpandableItem {
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.titleTextView.text = title
        holder.expandIndicatorImageView.rotation = if (expandableGroup.isExpanded) 180f else 0f
        holder.mainClickView.setOnClickListener {
            // Toggle before animating so the target rotation matches the new state; for example,
            // going from collapsed to expanded animates from 0 to 180.
            expandableGroup.onToggleExpanded()
            holder.expandIndicatorImageView.animate().rotation(if (expandableGroup.isExpanded) 180f else 0f)
                .setDuration(200).start()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_symbol_info_group_header
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }
}
