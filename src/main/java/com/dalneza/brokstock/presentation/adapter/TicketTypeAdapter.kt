/*
 * Shows ticket types in a RecyclerView with a title and a check mark on the one whose id matches
 * selectedItem. Each row gets a click listener once, when it is created, and reports the tapped
 * entity through onItemClick. Binding reads selectedItem, so changing it redraws nothing until the
 * rows are rebound.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_ticket_type.*

class TicketTypeAdapter : ListAdapter<TicketTypeEntity, RecyclerView.ViewHolder>(
  object : DiffUtil.ItemCallback<TicketTypeEntity>() {
    override fun areItemsTheSame(oldItem: TicketTypeEntity, newItem: TicketTypeEntity): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TicketTypeEntity, newItem: TicketTypeEntity): Boolean {
      return oldItem.id == newItem.id
    }
  }
) {

  class Holder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

  // Null means taps are ignored. The listener is looked up at click time, so it can be set after
  // rows exist.
  var onItemClick: ((TicketTypeEntity) -> Unit)? = null
  var selectedItem: TicketTypeEntity? = null

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as Holder) {
    val data = getItem(position)
    // Selection is matched by id, so a new instance with the same id still shows the check mark.
    val isSelected = (selectedItem?.id == data.id)

    titleTextView.text = data.title
    // unselected items keep their place in the layout
    checkMarkImageView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder = Holder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_type, parent, false)
    )

    holder.containerView.setOnClickListener {
      // NO_POSITION means the row is being removed or the list is mid-update, so the tap is
      // dropped instead of reading a wrong item.
      holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
    }

    return holder
  }
}
