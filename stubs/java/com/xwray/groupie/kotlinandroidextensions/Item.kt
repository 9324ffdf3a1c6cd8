// Stand-in for the Groupie library's kotlin-android-extensions module (not served), not the real
// library: an item bound through a GroupieViewHolder with synthetic views.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

abstract class Item : com.xwray.groupie.Item<GroupieViewHolder>() {
    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView)
}
