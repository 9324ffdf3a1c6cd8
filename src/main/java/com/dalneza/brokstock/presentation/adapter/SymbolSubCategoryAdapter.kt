/*
 * Shows sub-categories as chips, one of which can be marked selected by id. Each holder gets one
 * click listener that looks up the item at the holder's current position and passes it to
 * onItemClick. Binding checks the chip and turns off clicks on the row whose id equals selectedId.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SymbolSubCategoryModel
import com.google.android.material.chip.Chip

class SymbolSubCategoryAdapter :
    ListAdapter<SymbolSubCategoryModel, SymbolSubCategoryAdapter.ItemHolder>(DIFF_CALLBACK) {

    /**
     * Left null, taps are ignored. It is read at tap time, so assigning it later still takes
     * effect.
     */
    var onItemClick: ((SymbolSubCategoryModel) -> Unit)? = null

    /**
     * Read only while binding, so a new value shows on rows as they are rebound. Null leaves every
     * chip unchecked and clickable.
     */
    var selectedId: Long? = null

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        with(getItem(position)) {
            val isSelectedItem =
                selectedId?.equals(id) ?: false
            holder.itemView.isClickable =
                !isSelectedItem // the selected chip can't be clicked again
            holder.itemView.findViewById<Chip>(R.id.categoryChip).isChecked = isSelectedItem
            holder.itemView.findViewById<Chip>(R.id.categoryChip).text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_symbol_category,
                parent,
                false
            )
        ).apply {
            containerView.setOnClickListener {
                // NO_POSITION is skipped so that a tap arriving while the row is removed or not
                // yet laid out doesn't read an invalid index.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
            }
        }
    }

    class ItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SymbolSubCategoryModel>() {

            // Rows are matched by id, so a changed title updates the row in place.
            override fun areItemsTheSame(oldItem: SymbolSubCategoryModel, newItem: SymbolSubCategoryModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: SymbolSubCategoryModel, newItem: SymbolSubCategoryModel) = oldItem == newItem
        }
    }
}
