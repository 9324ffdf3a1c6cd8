/*
 * Shows one page per account in a RecyclerView list adapter: the account type, a balance that is
 * either equity or free margin, and a profit line with a percentage and a sign-dependent color. A
 * full bind reads the adapter-level flags and profitModel at that moment, so changing them shows
 * only after the rows are rebound. Partial binds take Bundle payloads holding a ProfitAdapterModel
 * or BalanceAdapterModel and redraw only those views, and only on the page whose account id
 * matches. The static updateProfit does the profit drawing for both bind paths through ItemHolder.
 */
package com.dalneza.brokstock.presentation.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.BalanceAdapterModel
import com.dalneza.brokstock.presentation.model.ProfitAdapterModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_account_page.view.*

import java.math.BigDecimal
import java.util.Currency

class AccountViewPagerAdapter : ListAdapter<AccountModel, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * Read when the click happens, not when the holder is created, so reassigning it later still
     * works; null makes clicks do nothing.
     */
    var onProfitClick: (() -> Unit)? = null
    var onBalanceClick: (() -> Unit)? = null
    /**
     * Profit that replaces account.profit on a full bind, but only for the account whose id equals
     * its accountId.
     */
    var profitModel: ProfitAdapterModel? = null
    /**
     * Read only during a full bind; setting it does not redraw any page by itself.
     */
    var isProfitTypeDaily = true
    var isBalanceTypeEquity = true

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AccountModel>() {
            // Identity is the account id, so new values for the same account are diffed as a
            // change rather than a remove plus insert.
            override fun areItemsTheSame(
                oldItem: AccountModel,
                newItem: AccountModel
            ) = oldItem.id == newItem.id

            // Any difference found by AccountModel's equals triggers a rebind of that page.
            override fun areContentsTheSame(
                oldItem: AccountModel,
                newItem: AccountModel
            ) = oldItem == newItem

        }

        /**
         * The amount is formatted from its absolute value and the sign comes from the choice of
         * string resource, so the resource supplies any minus or plus mark.
         */
        @JvmStatic
        fun updateProfit(
            profitView: TextView,
            profitPercentView: TextView,
            profit: BigDecimal,
            equity: BigDecimal,
            currency: Currency?
        ) {

            // Zero profit counts as positive and gets the positive text and color.
            val isProfitNegative = profit < BigDecimal.ZERO
            val formattedProfit = formatAmount(
                amount = profit.abs(),
                currency = currency,
            )
            profitView.text = if (isProfitNegative) {
                profitView.context.getString(R.string.fmt_profit_negative, formattedProfit)
            } else {
                profitView.context.getString(R.string.fmt_profit_positive, formattedProfit)
            }


            // Profit relative to the equity before it was made; zero when that base is zero
            val base = equity.toDouble() - profit.toDouble()
            // Example: equity 1100 and profit 100 give base 1000 and 10.0; equity 900 and profit
            // -100 also give base 1000, so -10.0. The values go through double, not BigDecimal.
            val percent = formatPercent(
                if (base != 0.0) profit.toDouble() / base * 100 else 0.0,
                profitPercentView.context,
                0,
                3,
                true
            )

            profitPercentView.text = profitPercentView.context.getString(
                R.string.fmt_portfolio_account_page_profit_percent,
                percent
            )


            // One color is applied to both the amount and the percent so they always match.
            @ColorInt val color = if (isProfitNegative) {
                ContextCompat.getColor(
                    profitView.context,
                    R.color.portfolio_account_page_pl_negative
                )
            } else {
                ContextCompat.getColor(
                    profitView.context,
                    R.color.portfolio_account_page_pl
                )
            }

            profitView.setTextColor(color)
            profitPercentView.setTextColor(color)

        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        return ItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account_page, parent, false)
        ).also {
            val profitClickAreaView = it.containerView.profitClickAreaView
            // The listener ignores the position, so every page fires the same callback.
            profitClickAreaView.setOnClickListener {
                onProfitClick?.invoke()
            }
            val balanceClickAreaView = it.containerView.balanceClickAreaView
            balanceClickAreaView.setOnClickListener {
                onBalanceClick?.invoke()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ItemHolder).apply {
            val account = getItem(position)
            // These locals take a copy of the adapter's properties for this bind; inside apply the
            // same names would otherwise be looked up on the holder first.
            val isProfitTypeDaily = this@AccountViewPagerAdapter.isProfitTypeDaily
            val isBalanceTypeEquity = this@AccountViewPagerAdapter.isBalanceTypeEquity
            val profitModel = this@AccountViewPagerAdapter.profitModel

            containerView.nameTextView.text = account.type
            containerView.balanceLabelTextView.setText(
                if (isBalanceTypeEquity) {
                    R.string.portfolio_account_page_equity
                } else {
                    R.string.portfolio_account_page_margin_free
                }
            )

            // Built in the same shape as a balance payload so both bind paths use the same null
            // check and formatting.
            val balanceModel = BalanceAdapterModel(
                accountId = account.id,
                equity = account.equity,
                isShowEquity = isBalanceTypeEquity,
                marginFree = account.marginFree,
                currency = account.currency
            )
            val isShowEquity = balanceModel.isShowEquity
            val equity = balanceModel.equity
            val marginFree = balanceModel.marginFree
            // If any of the three values is null, the balance text keeps whatever it showed
            // before.
            if (isShowEquity != null && equity != null && marginFree != null) {
                containerView.balanceValueTextView.text = if (isShowEquity) {
                    formatAmount(amount = equity, currency = balanceModel.currency)
                } else {
                    formatAmount(amount = marginFree, currency = balanceModel.currency)
                }
            }
            containerView.profitTypeTextView.setText(
                if (isProfitTypeDaily) {
                    R.string.portfolio_account_page_profit_daily
                } else {
                    R.string.portfolio_account_page_profit_total
                }
            )


            // Example: profitModel for account 7 and a page for account 7 use profitModel.profit;
            // every other page uses its own account.profit.
            val profit = if (profitModel != null && account.id == profitModel.accountId) {
                profitModel.profit
            } else {
                account.profit
            }
            updateProfit(profit, account)

        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        with(holder as ItemHolder) {
            // No payloads means a full refresh, so it falls back to the full bind.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                payloads.forEach {
                    // Every payload must be a Bundle, otherwise the cast throws
                    // ClassCastException.
                    val bundle = it as Bundle

                    val profitModel =
                        bundle.getParcelable<ProfitAdapterModel>("key_profit_model")
                    if (profitModel != null) {
                        val item = getItem(position)
                        // The id check stops a profit update meant for another account from being
                        // drawn on this page.
                        if (item.id == profitModel.accountId) {
                            updateProfit(profitModel.profit, item)
                        }
                    }
                    val balanceModel =
                        bundle.getParcelable<BalanceAdapterModel>("key_balance_model")
                    if (balanceModel != null) {
                        val item = getItem(position)
                        if (item.id == balanceModel.accountId) {
                            val isShowEquity = balanceModel.isShowEquity
                            val equity = balanceModel.equity
                            val marginFree = balanceModel.marginFree
                            if (isShowEquity != null && equity != null && marginFree != null) {
                                containerView.balanceValueTextView.text = if (isShowEquity) {
                                    formatAmount(amount = equity, currency = balanceModel.currency)
                                } else {
                                    formatAmount(amount = marginFree, currency = balanceModel.currency)
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * LayoutContainer lets the synthetic view properties be looked up on containerView.
     */
    class ItemHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        /**
         * Passes the account's equity and currency so the percent base and the formatting match
         * the profit shown.
         */
        fun updateProfit(
            profit: BigDecimal,
            account: AccountModel
        ) = AccountViewPagerAdapter.updateProfit(
            profitView = containerView.profitValueTextView,
            profitPercentView = containerView.profitPercentTextView,
            profit = profit,
            equity = account.equity,
            currency = account.currency
        )


    }

}
