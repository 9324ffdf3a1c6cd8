// Stand-in for the Groupie library (not served), not the real library: the view holder of one row.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var item: Item<*>? = null
        internal set

    val root: View
        get() = itemView
}
