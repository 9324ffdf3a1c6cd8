/*
 * Renders the header row of a Groupie expandable group, showing a title, a pluralised count and an
 * arrow whose rotation follows the group's expanded state. Groupie's ExpandableGroup gives the
 * header its group through setExpandableGroup, which must happen before bind reads it. Clicks do
 * not toggle the group here. They report the group type to the caller, and the caller can then run
 * itemSwitchUpdate to animate the arrow.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.fragment.ConditionsCardOperationsFragment
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_conditions_group_header.*

/**
 * Header Item for groupie
 */
class ConditionsCardOperationsGroupHeaderItem(
    internal val expandableGroupType: ConditionsCardOperationsFragment.ExpandableGroupType,
    private val title: String,
    private val count: Int,
    private val conditionsClickListener: (expandableGroupType: ConditionsCardOperationsFragment.ExpandableGroupType) -> Unit
) : Item(),
    ExpandableItem {

    private lateinit var expandableGroup: ExpandableGroup


    // Stays null until the first bind, and each bind replaces it with one tied to the latest
    // holder.
    var itemSwitchUpdate: ItemSwitchUpdate? = null


    interface ItemSwitchUpdate {
        fun update()
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.titleTextView.text = title

        // The count selects the plural form and also fills the format argument.
        holder.paramsCountTextView.apply {
            text = context.resources.getQuantityString(
                R.plurals.conditions_count,
                count,
                count
            )
        }

        // Static state on bind: 180 degrees when expanded, 0 when collapsed.
        holder.expandIndicatorImageView.rotation =
            if (expandableGroup.isExpanded) 180f else 0f

        itemSwitchUpdate = object : ItemSwitchUpdate {
            override fun update() {
                // Jumps to the opposite of the target and then animates to it, so the call only
                // makes sense after isExpanded has changed. For example, when now expanded the
                // arrow snaps to 0 and turns to 180 over 200 ms.
                holder.expandIndicatorImageView.rotation =
                    if (expandableGroup.isExpanded) 0f else 180f

                holder.expandIndicatorImageView.animate()
                    .rotation(if (!expandableGroup.isExpanded) 0f else 180f)
                    .setDuration(200)
                    .start()
            }
        }

        holder.mainClickView.setOnClickListener {
            conditionsClickListener.invoke(expandableGroupType)
        }

    }

    override fun getLayout(): Int = R.layout.item_conditions_group_header

}
