/*
 * Shows payment cards with their pan as the title and an optional name as the subtitle, and each
 * row has a delete button whose taps go to onDeleteItemClick with the tapped card. Rows are diffed
 * by id, and the delete listener is installed once per holder and reads the item at tap time via
 * bindingAdapterPosition.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.CardModel

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_card_deleteable.*
import kotlinx.android.synthetic.main.item_card_deleteable.view.*

class CardListAdapter : ListAdapter<CardModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    var onDeleteItemClick: ((CardModel) -> Unit)? = null

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<CardModel> = object  : DiffUtil.ItemCallback<CardModel>() {
            override fun areContentsTheSame(oldItem: CardModel, newItem: CardModel)
                    = oldItem == newItem

            override fun areItemsTheSame(oldItem: CardModel, newItem: CardModel)
                    = oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_deleteable, parent, false))

        holder.containerView.deleteCardButton.setOnClickListener {
            // A tap during a removal animation yields NO_POSITION and is ignored, so getItem is
            // never called with an invalid index.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDeleteItemClick?.invoke(getItem(it)) }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder

        val item = getItem(position)

        // An empty name hides the subtitle; both branches set visibility because a recycled holder
        // may still have it hidden or shown from the previous card.
        if (item.name.isEmpty()) {
            holder.instrumentSubtitleTextView.visibility = View.GONE
        } else {
            holder.instrumentSubtitleTextView.visibility = View.VISIBLE
            holder.instrumentSubtitleTextView.text = item.name
        }

        holder.instrumentTitleTextView.text = item.pan
    }

    class ItemHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer
}
