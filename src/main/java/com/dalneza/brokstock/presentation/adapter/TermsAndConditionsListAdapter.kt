/*
 * Lists terms documents by title and passes a tapped row's entity to onItemClick. Both diff checks
 * use full equality, so any change to a document counts as a different item. The diff removes and
 * reinserts such a row rather than updating it in place.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.TermsDocEntity

class TermsAndConditionsListAdapter :
    ListAdapter<TermsDocEntity, TermsAndConditionsListAdapter.Holder>(object : DiffUtil.ItemCallback<TermsDocEntity>() {
        override fun areItemsTheSame(oldItem: TermsDocEntity, newItem: TermsDocEntity): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TermsDocEntity, newItem: TermsDocEntity): Boolean {
            return oldItem == newItem
        }
    }) {

    // Set after construction. The listener reads it at tap time, so a later assignment still takes
    // effect.
    var onItemClick: ((item: TermsDocEntity) -> Unit)? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.nameTextView).text = item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_terms_and_conditions_select, parent, false)
        ).apply {
            containerView.setOnClickListener {
                // Taps are ignored when the holder has no adapter position or when onItemClick is
                // null.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
            }
        }
    }

    class Holder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
