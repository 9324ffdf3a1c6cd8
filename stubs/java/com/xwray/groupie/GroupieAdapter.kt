// Stand-in for the Groupie library (not served), not the real library: a GroupAdapter of plain
// view holders.
package com.xwray.groupie

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
