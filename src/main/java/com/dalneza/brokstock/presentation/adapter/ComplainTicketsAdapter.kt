package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.TicketModel

import kotlinx.android.synthetic.main.item_complain.view.*

import java.text.SimpleDateFormat
import java.util.Locale

class ComplainTicketsAdapter : ListAdapter<TicketModel, ComplainTicketsAdapter.ItemHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TicketModel>() {
            // Tickets are identified by id. A change to other fields is handled as a content
            // update of the same row.
            override fun areItemsTheSame(
                oldItem: TicketModel, newItem: TicketModel
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TicketModel, newItem: TicketModel
            ): Boolean =
                oldItem == newItem
        }
    }

    var onItemClick: ((TicketModel) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val ticket = getItem(position)
        holder.containerView.titleTextView.text = ticket.name
        holder.containerView.dateTextView.text =
            SimpleDateFormat("dd.MM.yy", Locale.getDefault()).format(ticket.createdAt)

        // Unread comments take precedence over status. While the counter is shown, all three
        // status labels are hidden.
        if (ticket.newComments > 0) {
            holder.containerView.notificationCounterTextView.visibility = View.VISIBLE
            holder.containerView.inProgressTextView.visibility = View.INVISIBLE
            holder.containerView.solvedTextView.visibility = View.INVISIBLE
            holder.containerView.deniedTextView.visibility = View.INVISIBLE

            holder.containerView.notificationCounterTextView.text = ticket.newComments.toString()
        } else {
            // INVISIBLE rather than GONE keeps the counter's space, so the status labels stay in
            // the same place.
            holder.containerView.notificationCounterTextView.visibility = View.INVISIBLE
            // Status order: in progress, solved, denied
            when (ticket.status.ordinal) {
                0 -> {
                    holder.containerView.inProgressTextView.visibility = View.VISIBLE
                    holder.containerView.solvedTextView.visibility = View.INVISIBLE
                    holder.containerView.deniedTextView.visibility = View.INVISIBLE
                }
                1 -> {
                    holder.containerView.solvedTextView.visibility = View.VISIBLE
                    holder.containerView.inProgressTextView.visibility = View.INVISIBLE
                    holder.containerView.deniedTextView.visibility = View.INVISIBLE
                }
                2 -> {
                    holder.containerView.deniedTextView.visibility = View.VISIBLE
                    holder.containerView.inProgressTextView.visibility = View.INVISIBLE
                    holder.containerView.solvedTextView.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_complain, parent, false)
        val holder = ItemHolder(view)
        holder.containerView.complainLayout.setOnClickListener {
            // The position is resolved at click time, so the click follows items that moved after
            // binding.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
        }
        return holder
    }

    class ItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
