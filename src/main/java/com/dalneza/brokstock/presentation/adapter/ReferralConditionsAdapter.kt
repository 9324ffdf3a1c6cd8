/*
 * Shows a list of condition strings as a numbered list in a RecyclerView. Strings arrive through
 * submitList and are diffed by value. Each row comes from one layout, and binding writes the
 * one-based position and the string into its two TextViews.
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

class ReferralConditionsAdapter: ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Strings carry no separate identity, so both checks compare by equality, and two equal
         * conditions count as the same item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem
        }
    }

    class ItemHolder(val containerView: View): RecyclerView.ViewHolder(containerView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_referral_promo_condition, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        val model = getItem(position)
        itemHolder.containerView.run {
            // The number comes from the adapter position, not from the string, so the row at
            // position 2 shows "3".
            findViewById<TextView>(R.id.positionTextView).text = "${position + 1}"
            findViewById<TextView>(R.id.conditionTextView).text = model
        }
    }
}
