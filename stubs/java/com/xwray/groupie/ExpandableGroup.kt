// Stand-in for the Groupie library (not served), not the real library: a header group followed by
// child groups that show only while the group is expanded.
package com.xwray.groupie

open class ExpandableGroup(private val parent: Group) : NestedGroup() {
    var isExpanded: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    init {
        parent.setGroupDataObserver(this)
        if (parent is ExpandableItem) parent.setExpandableGroup(this)
    }

    constructor(expandableItem: Group, isExpanded: Boolean) : this(expandableItem) {
        this.isExpanded = isExpanded
    }

    override fun visibleGroups(): List<Group> =
        if (isExpanded) listOf(parent) + children else listOf(parent)

    fun onToggleExpanded() {
        isExpanded = !isExpanded
    }
}
