// Stand-in for the Groupie library (not served), not the real library: a group made of child
// groups, whose rows are the children's rows in order.
package com.xwray.groupie

abstract class NestedGroup : Group, GroupDataObserver {
    private var observer: GroupDataObserver? = null
    protected val children: MutableList<Group> = ArrayList()

    /** The children whose rows are shown. */
    protected open fun visibleGroups(): List<Group> = children

    override val itemCount: Int
        get() = visibleGroups().sumOf { it.itemCount }

    override fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in visibleGroups()) {
            if (rest < group.itemCount) return group.getItem(rest)
            rest -= group.itemCount
        }
        throw IndexOutOfBoundsException("No row $position in a group of $itemCount")
    }

    open fun add(group: Group) {
        group.setGroupDataObserver(this)
        children.add(group)
        notifyChanged()
    }

    open fun addAll(groups: Collection<Group>) {
        groups.forEach { it.setGroupDataObserver(this) }
        children.addAll(groups)
        notifyChanged()
    }

    override fun setGroupDataObserver(observer: GroupDataObserver?) {
        this.observer = observer
    }

    override fun onChanged(group: Group) {
        notifyChanged()
    }

    open fun notifyChanged() {
        observer?.onChanged(this)
    }
}
