/*
 * Shows the rows of a symbol event filter selector and reports what the user picks.
 * getItemViewType maps each item subclass to a view type number, and onCreateViewHolder uses that
 * number to pick a layout. The listeners set up there look up the current item by the holder's
 * adapter position. Single rows report their id with null, Multiple rows report their id with the
 * new checked state, and the submit row calls submitButtonClickListener. onBindViewHolder writes
 * each item's title and checked state into its views.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R

class SymbolEventFilterSelectorAdapter : ListAdapter<SymbolEventFilterSelectorItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The Boolean is null for a Single row and the new checked state for a Multiple row; the
     * adapter never changes a Single item's checked flag itself.
     */
    var itemClickedListener: ((String, Boolean?) -> Unit)? = null
    var submitButtonClickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val holder = SingleItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selector_single, parent, false))
                holder.containerView.setOnClickListener {
                    // The position is NO_POSITION when the holder has no current item, for example
                    // while it is being removed, and indexing currentList with it would throw.
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The cast holds because view type 1 is only returned for Single items.
                    val item = currentList[holder.bindingAdapterPosition] as SymbolEventFilterSelectorItem.Single
                    itemClickedListener?.invoke(item.id, null)
                }
                return holder
            }
            2 -> {
                val holder = MultipleItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selector_multiple, parent, false))
                holder.containerView.findViewById<CheckBox>(R.id.itemCheckBox).setOnCheckedChangeListener { _, isChecked ->
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                    val item = currentList[holder.bindingAdapterPosition] as SymbolEventFilterSelectorItem.Multiple
                    // Binding sets the box to the item's own state; only a real change is reported.
                    if (item.checked == isChecked) return@setOnCheckedChangeListener
                    // Changes the item object inside currentList directly, so a later rebind of
                    // this row shows the new state without a new list being submitted.
                    item.checked = isChecked
                    itemClickedListener?.invoke(item.id, isChecked)
                }
                holder
            }
            3 -> {
                val holder = SubmitButtonItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selector_submit_button, parent, false))
                holder.containerView.setOnClickListener {
                    submitButtonClickListener?.invoke()
                }
                holder
            }
            // Unknown view type: fall back to an empty view
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

    /**
     * These numbers must match the branches in onCreateViewHolder; the when is exhaustive over the
     * sealed class, so a new subclass will not compile until it is mapped.
     */
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is SymbolEventFilterSelectorItem.Single -> 1
        is SymbolEventFilterSelectorItem.Multiple -> 2
        is SymbolEventFilterSelectorItem.SubmitButton -> 3
    }

    /**
     * Submit button holders and the fallback holder get nothing bound here; their content comes
     * only from the inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SingleItemHolder -> {
                val item = currentList[position] as SymbolEventFilterSelectorItem.Single
                holder.containerView.findViewById<TextView>(R.id.nameTextView).text = item.title
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so checked and
                // unchecked rows line up the same.
                holder.containerView.findViewById<ImageView>(R.id.checkImageView).visibility =
                    if (item.checked) View.VISIBLE else View.INVISIBLE
                // The activated state lets any state-based drawable on the row follow the checked
                // flag.
                holder.containerView.isActivated = item.checked
            }
            is MultipleItemHolder -> {
                val item = currentList[position] as SymbolEventFilterSelectorItem.Multiple
                holder.containerView.findViewById<CheckBox>(R.id.itemCheckBox).text = item.title
                holder.containerView.findViewById<CheckBox>(R.id.itemCheckBox).isChecked = item.checked
            }
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SymbolEventFilterSelectorItem>() {
            // Identity uses full data class equality, so Single("a", "A", false) and Single("a",
            // "A", true) count as different items and are shown as a remove plus an insert, not a
            // change; areContentsTheSame is only reached for equal items.
            override fun areItemsTheSame(oldItem: SymbolEventFilterSelectorItem, newItem: SymbolEventFilterSelectorItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: SymbolEventFilterSelectorItem, newItem: SymbolEventFilterSelectorItem) = oldItem == newItem
        }
    }

    /**
     * Each holder keeps only the inflated root, and child views are looked up by id on every bind.
     */
    class SingleItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
    class MultipleItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
    class SubmitButtonItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
