/*
 * Renders a mixed list where each item carries its own layout id and data, and the inflated root
 * view binds itself. The layout id doubles as the view type, so onCreateViewHolder inflates
 * whatever getItemViewType returned. Binding then hands the data to the root view through the
 * Universal interface.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException

open class UniversalListAdapter : ListAdapter<UniversalListAdapter.ListAdapterClass, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListAdapterClass>() {
            // Both checks use data-class equality, which relies on the data's own equals. A change
            // that equals doesn't detect won't trigger a rebind.
            override fun areItemsTheSame(oldItem: ListAdapterClass, newItem: ListAdapterClass) = oldItem == newItem
            override fun areContentsTheSame(oldItem: ListAdapterClass, newItem: ListAdapterClass) = oldItem == newItem
        }
    }

    data class ListAdapterClass(val universalData: UniversalData, val res: Int)

    interface Universal<out T: UniversalData> {
        @Throws(IOException::class)
        fun setData(data: @UnsafeVariance T)
    }

    interface UniversalData

    fun getItemDataAtPosition(position: Int): UniversalData = getItem(position).universalData

    override fun getItemViewType(position: Int): Int = getItem(position).res

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ListAdapterClassViewHolder(
        LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListAdapterClassViewHolder).setData(getItem(position).universalData)
    }

    class ListAdapterClassViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @Suppress("UNCHECKED_CAST")
        fun setData(data: UniversalData) {
            // If the root view doesn't implement Universal, binding throws a plain Exception.
            // Because the cast is unchecked, a mismatched data type only shows up inside the
            // view's own setData.
            if (itemView is UniversalListAdapter.Universal<*>)
                (itemView as UniversalListAdapter.Universal<UniversalData>).setData(data)
            else throw Exception("Используйте UniversalData)")
        }
    }
}
