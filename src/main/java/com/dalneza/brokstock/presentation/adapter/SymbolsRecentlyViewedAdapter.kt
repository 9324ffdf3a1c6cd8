/*
 * Shows recently viewed symbols as icons loaded from each model's icoPath into a Fresco
 * SimpleDraweeView. Taps are reported to the onSymbolClick callback given at construction. The
 * listener is attached once per holder and resolves the item by the holder's current position, so
 * it stays correct after the list is re-diffed.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SymbolRecentlyViewedModel
import com.facebook.drawee.view.SimpleDraweeView

class SymbolsRecentlyViewedAdapter(val onSymbolClick: (SymbolRecentlyViewedModel) -> Unit) :
    ListAdapter<SymbolRecentlyViewedModel, SymbolsRecentlyViewedAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(getItem(position)) {
            holder.itemView.findViewById<SimpleDraweeView>(R.id.symbolIconImageView)
                .setImageURI(icoPath)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_symbol_recently_view, parent, false)
        ).apply {
            containerView.setOnClickListener {
                // Taps made while the holder has no adapter position are dropped.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onSymbolClick.invoke(getItem(it)) }
            }
        }
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SymbolRecentlyViewedModel>() {

            override fun areItemsTheSame(
                oldItem: SymbolRecentlyViewedModel,
                newItem: SymbolRecentlyViewedModel
            ) = oldItem.displayTitle == newItem.displayTitle

            override fun areContentsTheSame(
                oldItem: SymbolRecentlyViewedModel,
                newItem: SymbolRecentlyViewedModel
            ) = oldItem == newItem
        }
    }
}
