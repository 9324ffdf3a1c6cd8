/*
 * Lists leverage values as integers, formats each one through a string resource and checks the row
 * whose value equals selectedItem. Taps pass the tapped value to onItemClick. Rows read
 * selectedItem only when they are bound, so the caller has to rebind them for the check to move.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R

class AccountLeverageSelectAdapter : ListAdapter<Int, AccountLeverageSelectAdapter.Holder>(
  DIFF_CALLBACK
) {
  var onItemClick: ((Int) -> Unit)? = null

  /**
   * A null value checks no row. If the list holds a value twice, both rows show the check.
   */
  var selectedItem: Int? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val holder = Holder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_account_leverage_select, parent, false)
    )

    holder.containerView.setOnClickListener {
      holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
    }
    return holder
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val item = getItem(position)
    // For example, with selectedItem 10 and the list [1, 5, 10], only the third row is checked.
    val isSelected = item == selectedItem

    holder.containerView.findViewById<TextView>(R.id.nameTextView).text = holder.containerView.context.getString(
      R.string.fmt_open_account_params_leverage,
      item.toString()
    )
    holder.containerView.findViewById<ImageView>(R.id.checkImageView).visibility =
      if (isSelected) View.VISIBLE else View.GONE
  }

  class Holder(val containerView: View) : RecyclerView.ViewHolder(containerView)

  companion object {
    /**
     * The integer serves as both identity and content, so a changed value is diffed as a removal
     * plus an insertion.
     */
    private val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<Int>() {
        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean =
          oldItem == newItem

        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean =
          oldItem == newItem
      }
  }
}
