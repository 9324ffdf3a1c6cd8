// Stand-in for the Groupie library (not served), not the real library: one row of a GroupAdapter,
// with its layout and its binding.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : GroupieViewHolder> : Group {
    private var observer: GroupDataObserver? = null

    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    abstract fun createViewHolder(itemView: View): VH

    override val itemCount: Int
        get() = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("Item has one row, asked for $position")
        return this
    }

    override fun setGroupDataObserver(observer: GroupDataObserver?) {
        this.observer = observer
    }

    fun notifyChanged() {
        observer?.onChanged(this)
    }
}
