/*
 * Renders bank accounts as cards in a RecyclerView, dims archived ones, and forwards taps on the
 * hide and edit buttons to callbacks the caller supplies. Lists are submitted through ListAdapter,
 * which diffs them with DIFF_CALLBACK and then calls onBindViewHolder for changed rows, which
 * hands off to bindItem. Click listeners are attached once per holder in onCreateViewHolder and
 * look up the current item only at tap time, so they stay correct after the holder is recycled or
 * the list changes.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.BankAccountModel

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_bank_account.*
import kotlinx.android.synthetic.main.item_bank_account.view.*

class BankAccountsListAdapter : ListAdapter<BankAccountModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    // Invoked with the tapped account; while it is null, taps are ignored.
    var onHideItemClick: ((BankAccountModel) -> Unit)? = null
    var onEditItemClick: ((BankAccountModel) -> Unit)? = null

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<BankAccountModel> = object  : DiffUtil.ItemCallback<BankAccountModel>() {
            override fun areContentsTheSame(oldItem: BankAccountModel, newItem: BankAccountModel)
                    = oldItem == newItem

            override fun areItemsTheSame(oldItem: BankAccountModel, newItem: BankAccountModel)
                    = oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_account, parent, false))

        holder.containerView.hideAccountButton.setOnClickListener {
            // bindingAdapterPosition is NO_POSITION while the row is being removed or is not yet
            // laid out, so such taps are dropped rather than passed to getItem.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onHideItemClick?.invoke(getItem(it)) }
        }

        holder.containerView.editAccountButton.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onEditItemClick?.invoke(getItem(it)) }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: BankAccountModel = getItem(position)
        bindItem(item, holder as ItemHolder)
    }

    private fun bindItem(item: BankAccountModel, holder: ItemHolder) {

        val transparency: Float

        // Every visual property is set on each bind because a recycled holder still carries the
        // previous account's state.
        holder.editAccountButton.visibility = View.GONE
        holder.hideAccountButton.visibility = View.VISIBLE
        holder.hideAccountButton.setImageResource(
            if (item.isArchived) R.drawable.ic_bank_account_hidden else R.drawable.ic_bank_account_shown)

        // Archived accounts are shown dimmed
        if (item.isArchived) {
            transparency = 0.5f
        } else {
            transparency = 1f
        }

        holder.cardBackgroundView.alpha = transparency
        holder.titleTextView.alpha = transparency
        holder.mainTextTextView.alpha = transparency
        holder.hideAccountButton.alpha = transparency

        // With a currency, the title is the formatted string built from bank name and currency;
        // with a null currency, it is the bank name alone.
        holder.titleTextView.text = item.currency?.let {
            holder.titleTextView.context.getString(R.string.fmt_bank_account_name_currency, item.bankName, it)
        } ?: item.bankName
        holder.mainTextTextView.text = item.bankAccount
    }

    class ItemHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
