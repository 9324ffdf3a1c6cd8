package com.ixrevan.sns.core.presentation.base.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [resources], the items it shows.
 */
abstract class SNSBaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    @JvmField
    val resources: MutableList<T> = ArrayList()

    val currentList: List<T>
        get() = resources

    override fun getItemCount(): Int = resources.size
}
