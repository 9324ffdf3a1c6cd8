/*
 * Header row for an expandable indicator section, showing the section title and a chevron whose
 * rotation mirrors the expanded state of its group. The group is handed in through
 * setExpandableGroup, which must happen before bind reads it. A tap toggles the group and animates
 * the chevron.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SectionModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_symbol_indicator_header.*

class SymbolIndicatorSectionHeaderItem(private val sectionModel: SectionModel) : Item(), ExpandableItem {
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.titleTextView.text = sectionModel.title
        // Set on every bind because views are recycled: 180 degrees when expanded, 0 when
        // collapsed.
        holder.expandIndicatorImageView.rotation = if (expandableGroup.isExpanded) 180f else 0f
        holder.mainClickView.setOnClickListener {
            // Toggle first, so the rotation below reads the new state.
            expandableGroup.onToggleExpanded()
            holder.expandIndicatorImageView.animate().rotation(if (expandableGroup.isExpanded) 180f else 0f)
                .setDuration(200).start()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_symbol_indicator_header
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }
}
