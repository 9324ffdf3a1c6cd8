/*
 * Shows the account execution types as a list, puts a check image on the selected type and passes
 * tapped types to onItemClick. The constructor list is submitted once when the adapter is created.
 * Rows are bound by indexing that list, but the row count comes from the enum's constant count, so
 * the list is expected to hold every constant in declaration order. Setting accountExecutionType
 * does not refresh any rows by itself.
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
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.presentation.fragment.AccountExecutionTypeDialogFragment

class AccountExecutionTypeAdapter(val accountExecutionTypeValues: List<AccountExecutionType>) : ListAdapter<AccountExecutionType, AccountExecutionTypeAdapter.ViewHolder>(DIFF_CALLBACK) {
  /**
   * A row shows the check when this type's ordinal equals the row position. A null value checks no
   * row.
   */
  var accountExecutionType: AccountExecutionType? = null

  var onItemClick: ((item: AccountExecutionType) -> Unit)? = null

  init {
    submitList(accountExecutionTypeValues)
  }

  override fun getItemCount(): Int = AccountExecutionType.values().size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val holder = ViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_account_execution_type, parent, false)
    )

    holder.containerView.setOnClickListener {
      // bindingAdapterPosition is NO_POSITION while the holder is being removed, so taps during
      // that time are dropped.
      holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
    }
    return holder
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val executionType = accountExecutionTypeValues[position]
    // For example, if the selected type has ordinal 1, only the row at position 1 shows the check.
    val isSelected = accountExecutionType?.ordinal == position
    val (titleResId, descriptionResId) = AccountExecutionTypeDialogFragment.getAccountExecutionTypeTypeResId(executionType)
    holder.containerView.findViewById<TextView>(R.id.accountExecutionTitleTextView).text =
      holder.containerView.context.getString(titleResId)
    holder.containerView.findViewById<TextView>(R.id.accountExecutionDescriptionTextView).text =
      holder.containerView.context.getString(descriptionResId)
    holder.containerView.findViewById<ImageView>(R.id.itemCheckImageView).visibility =
      if (isSelected) View.VISIBLE else View.GONE
  }

  class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AccountExecutionType>() {
      override fun areItemsTheSame(
        oldItem: AccountExecutionType,
        newItem: AccountExecutionType
      ): Boolean = oldItem.name == newItem.name

      // Enum constants are single instances, so identity comparison gives the same result as
      // comparing names.
      override fun areContentsTheSame(
        oldItem: AccountExecutionType,
        newItem: AccountExecutionType
      ): Boolean = oldItem === newItem
    }
  }
}
