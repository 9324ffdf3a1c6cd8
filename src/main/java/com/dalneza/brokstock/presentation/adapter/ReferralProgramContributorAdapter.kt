/*
 * Lists referral contributors with their name, their status and, only when it is positive, their
 * profit in the adapter's currency. Models arrive through submitList and are diffed by whole-model
 * equality. currency is a plain mutable field that is read at bind time. Setting it does not
 * rebind rows that are already shown, so it should be set before the list is submitted.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.ReferralContributorModel
import com.dalneza.brokstock.utility.formatAmount
import java.util.Currency

class ReferralProgramContributorAdapter: ListAdapter<ReferralContributorModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use model equality, so a change to any field makes DiffUtil treat the row as
         * removed and re-added rather than updated in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReferralContributorModel>() {
            override fun areItemsTheSame(oldItem: ReferralContributorModel, newItem: ReferralContributorModel): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ReferralContributorModel, newItem: ReferralContributorModel): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Null is handed to formatAmount as it is, so how a missing currency is rendered depends on
     * that function.
     */
    var currency: Currency? = null

    class ItemHolder(val containerView: View): RecyclerView.ViewHolder(containerView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_referral_program_contributor, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        val model = getItem(position)
        itemHolder.containerView.run {
            findViewById<TextView>(R.id.nameTextView).text = model.name
            findViewById<TextView>(R.id.statusTextView).text = model.status
            findViewById<TextView>(R.id.profitTextView).apply {
                // Profit is shown only when it is positive
                visibility = if (model.profit.signum() > 0) {
                    text = context.getString(
                        R.string.fmt_profit_positive,
                        model.profit.formatAmount(currency, maxFractionDigits = 0)
                    )
                    View.VISIBLE
                } else View.GONE
            }
        }
    }
}
