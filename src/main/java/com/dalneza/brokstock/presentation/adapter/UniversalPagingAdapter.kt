/*
 * Paged counterpart of UniversalListAdapter. It reuses that adapter's item type, view holder and
 * layout-id-as-view-type scheme, with items supplied by Paging.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class UniversalPagingAdapter : PagingDataAdapter<UniversalListAdapter.ListAdapterClass, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UniversalListAdapter.ListAdapterClass>() {
            override fun areItemsTheSame(oldItem: UniversalListAdapter.ListAdapterClass, newItem: UniversalListAdapter.ListAdapterClass) = oldItem == newItem
            override fun areContentsTheSame(oldItem: UniversalListAdapter.ListAdapterClass, newItem: UniversalListAdapter.ListAdapterClass) = oldItem == newItem
        }
    }

    /**
     * getItem returns null for a placeholder that isn't loaded yet. A null here throws, so a
     * placeholder position gets no view type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.res ?: throw Exception("UniversalPagingAdapter позиция не может быть null")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UniversalListAdapter.ListAdapterClassViewHolder(
        LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as UniversalListAdapter.ListAdapterClassViewHolder
        // A null item leaves the holder unbound, so it keeps whatever it showed before.
        getItem(position)?.let { holder.setData(it.universalData) }
    }
}
