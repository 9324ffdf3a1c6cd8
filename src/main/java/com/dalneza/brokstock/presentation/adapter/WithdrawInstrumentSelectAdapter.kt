/*
 * Shows withdrawal payment instruments as single-choice rows, checking a row's radio button when
 * its item id equals the stored selectedId. A tap only reports the tapped item through onItemClick
 * and does not change the checked row. The checked row changes when setSelectedId is called, which
 * rebinds the previous and new rows. DiffUtil matches rows by id.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.WithdrawPaymentInstrumentModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_withdraw_instrument_selectable.*

class WithdrawInstrumentSelectAdapter :
        ListAdapter<WithdrawPaymentInstrumentModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    class ItemHolder(
            override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer

    // Null means no row is checked; it is read in onBindViewHolder and compared against item ids
    // in setSelectedId.
    private var selectedId: Long? = null

    var onItemClick: ((WithdrawPaymentInstrumentModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_withdraw_instrument_selectable, parent, false)
        val holder = ItemHolder(root)
        root.setOnClickListener {
            // The position is read at click time, not at creation, because the holder is recycled
            // across positions; NO_POSITION, e.g. for a row being removed, skips the callback.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        val item = getItem(position)
        // With no stored selection, every row is unchecked.
        val selected = selectedId != null && selectedId == item.id
        holder.selectedRadioButton.isChecked = selected
        holder.instrumentSubtitleTextView.apply {
            // An empty subtitle hides the view with GONE, otherwise the text is set and the view
            // shown; both are set on every bind because a recycled holder may carry another row's
            // state.
            val value = item.subtitle.takeIf { it.isNotEmpty() }
            visibility = value?.let {
                text = value
                View.VISIBLE
            } ?: View.GONE
        }
        holder.instrumentTitleTextView.apply {
            visibility = View.VISIBLE
            text = item.title
        }
    }

    // Rebinds only the rows whose selection state changes.
    fun setSelectedId(id: Long?) {
        // Positions are gathered before selectedId is overwritten, so both old and new rows are
        // found, e.g. moving from id 5 at index 0 to id 7 at index 2 notifies 0 and 2; passing
        // null notifies only the old row.
        val changesPositions = mutableListOf<Int>()
        currentList.forEachIndexed { index, item ->
            val itemId = item.id
            if (selectedId == itemId || id == itemId) {
                changesPositions.add(index)
            }
        }
        // Assigned before the notifications so the rebound rows read the new selection.
        selectedId = id
        changesPositions.forEach {
            notifyItemChanged(it)
        }
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WithdrawPaymentInstrumentModel>() {

            // Identity is the id, so a changed title under the same id is treated as a content
            // change rather than a removal and insertion.
            override fun areItemsTheSame(
                    oldItem: WithdrawPaymentInstrumentModel,
                    newItem: WithdrawPaymentInstrumentModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                    oldItem: WithdrawPaymentInstrumentModel,
                    newItem: WithdrawPaymentInstrumentModel
            ): Boolean = oldItem == newItem
        }
    }
}
