// Stand-in for the Groupie library (not served), not the real library: a group of list items
// that the adapter flattens into rows.
package com.xwray.groupie

interface Group {
    val itemCount: Int

    fun getItem(position: Int): Item<*>

    fun setGroupDataObserver(observer: GroupDataObserver?)
}

/** Told when a group's rows change. */
interface GroupDataObserver {
    fun onChanged(group: Group)
}
