// Stand-in for the Groupie library (not served), not the real library: the header item of an
// ExpandableGroup, told which group it opens and closes.
package com.xwray.groupie

interface ExpandableItem {
    fun setExpandableGroup(onToggleListener: ExpandableGroup)
}
