// Stand-in for the Groupie library (not served), not the real library: a RecyclerView adapter over
// top-level groups; each row is inflated from its item's layout and bound by the item.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Every change in this stub, update() included, calls notifyDataSetChanged, so every row rebinds
 * and there are no item animations. The library's update() instead diffs the old and new groups
 * with DiffUtil and notifies only the changed ranges.
 */
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {
    private val groups: MutableList<Group> = ArrayList()

    val groupCount: Int
        get() = groups.size

    fun getTopLevelGroup(position: Int): Group = groups[position]

    fun add(group: Group) {
        group.setGroupDataObserver(this)
        groups.add(group)
        notifyDataSetChanged()
    }

    fun addAll(newGroups: Collection<Group>) {
        newGroups.forEach { it.setGroupDataObserver(this) }
        groups.addAll(newGroups)
        notifyDataSetChanged()
    }

    fun update(newGroups: Collection<Group>) {
        groups.forEach { it.setGroupDataObserver(null) }
        groups.clear()
        addAll(newGroups)
    }

    fun clear() {
        groups.forEach { it.setGroupDataObserver(null) }
        groups.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in groups) {
            if (rest < group.itemCount) return group.getItem(rest)
            rest -= group.itemCount
        }
        throw IndexOutOfBoundsException("No row $position of $itemCount")
    }

    override fun getItemCount(): Int = groups.sumOf { it.itemCount }

    // The layout id is the view type, so rows of one layout share holders.
    override fun getItemViewType(position: Int): Int = getItem(position).getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        var item: Item<*>? = null
        for (i in 0 until itemCount) {
            val candidate = getItem(i)
            if (candidate.getLayout() == viewType) {
                item = candidate
                break
            }
        }
        return (item ?: throw IllegalStateException("No item with layout $viewType")).createViewHolder(view) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }

    override fun onChanged(group: Group) {
        notifyDataSetChanged()
    }
}
