/*
 * Shows a fixed list of promo conditions as numbered terms, each with a progress bar and a
 * completion check. The constructor submits conditions to the ListAdapter right away, while
 * binding reads the conditions list directly by position. isFromBottomSheet picks which of the two
 * progress bars in the item layout is shown and filled, and the other is hidden.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.PromoCondition

class TermsOfStockAdapter(
    val conditions: List<PromoCondition>,
    val isFromBottomSheet: Boolean
) : ListAdapter<PromoCondition, TermsOfStockAdapter.ViewHolder>(DIFF_CALLBACK) {

    init {
        submitList(conditions)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val condition = conditions[position]
        holder.containerView.findViewById<TextView>(R.id.termNo).text =
            holder.containerView.context.getString(R.string.term_no, (position + 1).toString())
        holder.containerView.findViewById<TextView>(R.id.termTitle).text = condition.title

        val subtitle = condition.description
        // Holders are reused, so visibility is set on every bind. A null description hides the
        // subtitle, and a non-null one shows it again.
        holder.containerView.findViewById<TextView>(R.id.termSubtitle).isVisible = subtitle != null
        if (subtitle != null) {
            holder.containerView.findViewById<TextView>(R.id.termSubtitle).text = condition.description
        }

        val progress = condition.progress
        holder.containerView.findViewById<ImageView>(R.id.termsCheckImageView).isVisible =
            progress == 100
        holder.containerView.findViewById<ProgressBar>(R.id.horizontalProgressBar).isVisible =
            !isFromBottomSheet
        holder.containerView.findViewById<ProgressBar>(R.id.horizontalProgressBarBottomSheet).isVisible =
            isFromBottomSheet
        // Only the visible bar gets the progress value, and the hidden bar keeps whatever value it
        // held before.
        if (isFromBottomSheet) {
            holder.containerView.findViewById<ProgressBar>(R.id.horizontalProgressBarBottomSheet).progress =
                progress
        } else {
            holder.containerView.findViewById<ProgressBar>(R.id.horizontalProgressBar).progress =
                progress
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_promo_term_of_stock, parent, false)
        )
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PromoCondition>() {
            override fun areItemsTheSame(oldItem: PromoCondition, newItem: PromoCondition) =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: PromoCondition, newItem: PromoCondition) =
                oldItem == newItem
        }
    }
}
