/*
 * Renders a paged payment history list with two row kinds: date headers and payments.
 * getItemViewType picks the row kind and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then fills a payment row from its model. The type sets the icon, label and
 * amount sign, an instrument name decides the title, and the status sets the badge. currency and
 * onItemClick are set from outside.
 */
package com.dalneza.brokstock.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel.Type
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel.Status
import com.dalneza.brokstock.utility.formatAmount
import kotlinx.android.synthetic.main.item_history_payment.view.*
import java.math.BigDecimal
import java.util.Currency

class PaymentHistoryAdapter :
    PagingDataAdapter<PaymentHistoryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read on every payment row bind and passed to formatAmount; assigning it does not itself
     * rebind rows already on screen.
     */
    var currency: Currency? = null
    var onItemClick: ((PaymentHistoryItem) -> Unit)? = null

    /**
     * The else branch is reached only for null placeholders from getItem; such a row gets a
     * HeaderHolder, and the safe cast in onBindViewHolder then sets its text to null.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is PaymentHistoryItem.DateHeader -> 1
            is PaymentHistoryItem.DefaultItem -> 2
            else -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.dateTextView.text =
                (getItem(position) as? PaymentHistoryItem.DateHeader)?.date
            is ItemHolder -> {
                // The hard cast relies on getItemViewType giving type 2 only to DefaultItem, so an
                // ItemHolder is bound only at such positions.
                val model = (getItem(position) as PaymentHistoryItem.DefaultItem).model
                val currency = currency
                with(holder.containerView) {
                    // Without an instrument name the direction label is shown as the title
                    val bank = model.paymentInstrumentName.isEmpty()
                    with(model) {
                        // Built from amount's string form, so the value formatted has exactly the
                        // digits that toString prints.
                        val amount = BigDecimal(amount.toString())
                        when(type) {
                            Type.DEPOSIT -> {
                                directionImageView.setImageResource(R.drawable.ic_income)
                                directionTextView.text = resources.getString(R.string.payments_history_deposit)
                                // The sign comes from the type, not the stored value: a DEPOSIT of
                                // -1500 shows as "+ 1500".
                                amountTextView.text = "+ ${amount.abs().formatAmount(currency)}"
                            }
                            // Mirrors DEPOSIT with a minus prefix: a WITHDRAW of 1500 or of -1500
                            // both show as "- " followed by the formatted 1500.
                            Type.WITHDRAW -> {
                                directionImageView.setImageResource(R.drawable.ic_withdraw)
                                directionTextView.text = resources.getString(R.string.payments_history_withdraw)
                                amountTextView.text = "- ${amount.abs().formatAmount(currency)}"
                            }
                            Type.UNKNOWN -> {
                                // Clears the icon and label so a recycled view does not keep the
                                // previous row's direction. Only UNKNOWN keeps the amount's own sign.
                                directionImageView.setImageIcon(null)
                                directionTextView.text = ""
                                amountTextView.text = amount.formatAmount(currency)
                            }
                        }
                        // Must run after the type branch because it copies whatever
                        // directionTextView now holds; an UNKNOWN type with no instrument name
                        // gets an empty title.
                        if (bank) {
                            titleTextView.text = directionTextView.text
                            directionTextView.isVisible = false
                        } else {
                            titleTextView.text = paymentInstrumentName
                            directionTextView.isVisible = true
                        }
                        // Every branch sets both status views' visibility, so a recycled row never
                        // shows the previous badge; text, icon and tint are written only where the
                        // badge is shown.
                        when (status) {
                            Status.PROCESSING -> {
                                statusTextView.isVisible = true
                                statusImageView.isVisible = true
                                statusTextView.text = resources.getString(R.string.payments_history_processing)
                                statusImageView.setImageResource(R.drawable.ic_clocks_small)
                                val color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.payment_history_status_processing))
                                statusTextView.setTextColor(color)
                                statusImageView.imageTintList = color
                            }
                            Status.UNKNOWN, Status.COMPLETED -> {
                                // GONE frees the badge's space on rows titled by direction, while
                                // INVISIBLE keeps that space on rows titled by instrument name.
                                statusTextView.visibility = if (bank) View.GONE else View.INVISIBLE
                                statusImageView.visibility = if (bank) View.GONE else View.INVISIBLE
                            }
                            Status.REJECTED -> {
                                statusTextView.isVisible = true
                                statusImageView.isVisible = true
                                statusTextView.text = resources.getString(R.string.payments_history_rejected)
                                statusImageView.setImageResource(R.drawable.ic_close_small)
                                val color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorError))
                                statusTextView.setTextColor(color)
                                statusImageView.imageTintList = color
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType 1 needs a layout whose root is a TextView, or the cast fails; every other value,
     * including 2, builds a payment row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> HeaderHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_history_date_header,
                    parent,
                    false
                ) as TextView
            )
            else -> ItemHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_history_payment, parent, false)
            ).apply {
                // Attached once per holder. The position is read at click time, NO_POSITION from a
                // removed or not yet laid out row is ignored, and a null placeholder gives no
                // callback.
                containerView.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        getItem(position)?.let { onItemClick?.invoke(it) }
                    }
                }
            }
        }

    class ItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
    class HeaderHolder(val dateTextView: TextView) : RecyclerView.ViewHolder(dateTextView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentHistoryItem>() {
            // Both checks use data class equality, so a row whose content changed counts as a new
            // item and is removed and inserted; areContentsTheSame returns true whenever it is
            // reached.
            override fun areItemsTheSame(old: PaymentHistoryItem, new: PaymentHistoryItem): Boolean = old == new
            override fun areContentsTheSame(old: PaymentHistoryItem, new: PaymentHistoryItem): Boolean = old == new
        }
    }
}
