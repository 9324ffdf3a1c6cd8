/*
 * Lists trading symbols with one of two row layouts, chosen once by the constructor's layout id
 * and used for every row. onCreateViewHolder wires the click for that layout, and onBindViewHolder
 * fills it in. Both branch on the same id, so any other layout gets neither a click nor any data.
 * Items are identified by name, and selectedItem holds a name rather than a model. Only the
 * trading layout shows the selection.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.facebook.drawee.view.SimpleDraweeView

class TradingSymbolSelectAdapter(val layoutResourceId: Int) : ListAdapter<SymbolTradingModel, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows count as the same symbol when their names match. A full equality check then decides
         * whether that row must be rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SymbolTradingModel>() {
            override fun areItemsTheSame(
                oldItem: SymbolTradingModel,
                newItem: SymbolTradingModel
            ) = oldItem.name == newItem.name

            override fun areContentsTheSame(
                oldItem: SymbolTradingModel,
                newItem: SymbolTradingModel
            ) = oldItem == newItem
        }
    }

    class ItemHolder(val containerView: View, @LayoutRes val layoutResourceId: Int) :
        RecyclerView.ViewHolder(containerView)

    var onItemClick: ((SymbolTradingModel) -> Unit)? = null
    /**
     * Name of the selected symbol, or null for none. Setting it doesn't refresh any rows by
     * itself.
     */
    var selectedItem: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = ItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutResourceId,
                parent, false),
            layoutResourceId
        )

        with(holder.containerView) {
            when (layoutResourceId) {
                R.layout.item_symbol_news -> {
                    // In the news layout only the button reacts to taps, so the rest of the row
                    // stays inert.
                    findViewById<Button>(R.id.symbolButton)
                        .setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) } }
                }
                R.layout.item_symbol_trading -> {
                    // In the trading layout the whole row is clickable. A stale position is
                    // skipped the same way as for the button.
                    setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) } }
                }
                else -> {
                    // nothing
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        val data = getItem(position)
        val isSelected = (selectedItem == data.name)
        with(holder.containerView) {
            when (holder.layoutResourceId) {
                // item_symbol_news
                R.layout.item_symbol_news -> {
                    // Falls back to the raw name when no display title is set.
                    findViewById<Button>(R.id.symbolButton).text = data.displayTitle ?: data.name
                    findViewById<SimpleDraweeView>(R.id.symbolImageView)
                        .setImageURI(data.icoPath)
                }
                // item_symbol_trading
                R.layout.item_symbol_trading -> {
                    // Marks the whole row view as selected; this is the only place the selection
                    // reaches the view.
                    this.isSelected = isSelected
                    findViewById<SimpleDraweeView>(R.id.symbolSelectDraweeView)
                        .setImageURI(data.icoPath)
                    findViewById<TextView>(R.id.symbolNameTextView).text = data.displayTitle ?: data.name
                    val categoryTextView = findViewById<TextView>(R.id.symbolCategoryTextView)
                    val category = data.category
                    // With no category the view is GONE and takes no layout space. Both branches
                    // set visibility, so a recycled row doesn't keep its old state.
                    if (category != null) {
                        findViewById<TextView>(R.id.symbolCategoryTextView).text = category
                        categoryTextView.visibility = View.VISIBLE
                    } else {
                        categoryTextView.visibility = View.GONE
                    }
                }
                else -> {
                    // nothing
                }
            }
        }
    }
}
