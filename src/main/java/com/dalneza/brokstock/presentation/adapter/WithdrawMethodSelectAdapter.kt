/*
 * Lists withdrawal methods as single-choice rows, each showing a localized title and a radio
 * button that is checked when the row's Method equals selectedMethod. Taps are only reported
 * through onItemClick. selectedMethod is a plain public property, and setting it triggers no
 * rebind by itself, because the checked state is read only while binding.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_withdraw_method_selectable.*

class WithdrawMethodSelectAdapter :
        ListAdapter<WithdrawPaymentMethodModel.Method, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    class ItemHolder(
            override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer

    // Compared by equality with each row's Method; null leaves every row unchecked.
    var selectedMethod: WithdrawPaymentMethodModel.Method? = null

    var onItemClick: ((WithdrawPaymentMethodModel.Method) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_withdraw_method_selectable, parent, false)
        val holder = ItemHolder(root)
        root.setOnClickListener {
            // The position is read at click time, and taps on rows without an adapter position are
            // skipped.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        val item = getItem(position)
        val selected = selectedMethod == item
        holder.selectedRadioButton.isChecked = selected
        holder.titleTextView.text = holder.titleTextView.context
                .getString(when (item) {
                    WithdrawPaymentMethodModel.Method.BANK_ACCOUNT -> R.string.withdraw_method_bank_account
                    WithdrawPaymentMethodModel.Method.BANK_CARD -> R.string.withdraw_method_bank_card
                })
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WithdrawPaymentMethodModel.Method>() {

            // Rows match by the method's id and count as unchanged when the values are equal.
            override fun areItemsTheSame(
                    oldItem: WithdrawPaymentMethodModel.Method,
                    newItem: WithdrawPaymentMethodModel.Method
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                    oldItem: WithdrawPaymentMethodModel.Method,
                    newItem: WithdrawPaymentMethodModel.Method
            ): Boolean = oldItem == newItem
        }
    }
}
