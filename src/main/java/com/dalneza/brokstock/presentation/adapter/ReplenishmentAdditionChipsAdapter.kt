/*
 * Renders preset top-up amounts as Material chips, each labelled with a plus sign and the amount
 * in the account's currency. The Long amounts arrive through submitList and are diffed by value. A
 * tap on a chip hands the amount at the chip's current position to onItemClick. The account is
 * fixed at construction, so every chip uses one currency.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.utility.formatAmount
import com.google.android.material.chip.Chip
import java.math.BigDecimal

class ReplenishmentAdditionChipsAdapter(val account: AccountModel): ListAdapter<Long, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Long>() {
            override fun areItemsTheSame(oldItem: Long, newItem: Long): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Long, newItem: Long): Boolean =
                oldItem == newItem
        }
    }

    var onItemClick: ((Long) -> Unit)? = null

    class ItemHolder(val containerView: Chip): RecyclerView.ViewHolder(containerView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val containerView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_replenishment_chip, parent, false) as Chip
        /**
         * The listener is set once per holder and looks up the position at click time, so a
         * recycled chip reports the amount it now shows. Clicks while the holder has NO_POSITION
         * are ignored.
         */
        return ItemHolder(containerView).also { holder ->
            holder.containerView.setOnClickListener {
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        val longValue = getItem(position)
        // A value of 500 becomes "+" followed by BigDecimal(500) passed through formatAmount with
        // the account currency and 0.
        itemHolder.containerView.text =
            StringBuilder().append("+").append(BigDecimal(longValue).formatAmount(account.currency, 0))
                .toString()
    }
}
