/*
 * Shows accounts as collapsed rows. A radio button marks the row whose id equals lastSelectedId,
 * and the balance figure shown is chosen by fundsSource. A tap on the header selects the account,
 * which refreshes the old and new selected rows, and then passes the account to onItemClick. The
 * settings icon is hidden when each holder is created. Assigning fundsSource or lastSelectedId
 * directly refreshes nothing; only selectAccount redraws rows.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.AccountShowFunds
import com.dalneza.brokstock.utility.formatAmount

class AccountSelectSimpleAdapter : ListAdapter<AccountModel, AccountSelectSimpleAdapter.Holder>(
  DIFF_CALLBACK
) {
  /**
   * The default of 0 marks no row unless some account has id 0.
   */
  var lastSelectedId: Long = 0L

  var onItemClick: ((AccountModel) -> Unit)? = null

  var fundsSource: AccountShowFunds = AccountShowFunds.BALANCE

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val holder = Holder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_account_collapsed, parent, false)
    )
    holder.containerView.findViewById<ImageView>(R.id.accountSettingsImageView).visibility =
      View.GONE
    // Making the radio button non-clickable keeps it as a display of lastSelectedId only, and
    // leaves the header as the tap target.
    holder.containerView.findViewById<RadioButton>(R.id.selectedRadioButton)
      .isClickable = false

    holder.containerView.findViewById<View>(R.id.accountCollapsedHeaderView).setOnClickListener {
      val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
      val item = getItem(position)
      // The selection is updated before the callback runs, so the listener already sees
      // lastSelectedId set to this account's id.
      selectAccount(item.id)
      onItemClick?.invoke(item)
    }

    return holder
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val item = getItem(position)
    val selectedId = lastSelectedId
    val fundsSource = fundsSource

    holder.containerView.findViewById<TextView>(R.id.nameTextView).text =
      holder.containerView.context
        .getString(R.string.fmt_account_select_account_name_type, item.name, item.type)
    holder.containerView.findViewById<TextView>(R.id.balanceTextView).text =
      when (fundsSource) {
        AccountShowFunds.BALANCE ->
          formatAmount(item.balance, item.currency)

        AccountShowFunds.EQUITY ->
          formatAmount(item.equity, item.currency)

        AccountShowFunds.MARGIN_FREE ->
          formatAmount(item.marginFree, item.currency)
      }

    holder.containerView.findViewById<RadioButton>(R.id.selectedRadioButton).isChecked =
      item.id == selectedId
  }

  fun selectAccount(id: Long) {
    val itemCount = itemCount
    // The previous id is captured before it is overwritten so that the loop can still find the old
    // row.
    val lastSelectedId = lastSelectedId
    this.lastSelectedId = id

    // Refresh both the newly selected and the previously selected rows
    for (position in 0 until itemCount) {
      val item = getItem(position)
      // Reselecting the current id refreshes only that row. The scan visits every position, so its
      // cost grows with itemCount.
      if (item.id == id || item.id == lastSelectedId) {
        notifyItemChanged(position)
      }
    }
  }

  class Holder(val containerView: View) : RecyclerView.ViewHolder(containerView)

  companion object {
    val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<AccountModel>() {
        override fun areContentsTheSame(oldItem: AccountModel, newItem: AccountModel): Boolean =
          oldItem == newItem

        // Accounts are matched by id, so an edited account with the same id is diffed as a change
        // and not as a new row.
        override fun areItemsTheSame(oldItem: AccountModel, newItem: AccountModel): Boolean =
          oldItem.id == newItem.id
      }
  }
}
