/*
 * Binds one order row from an OrderViewAdapterItem. setData sets the buy or sell label, shows the
 * stop-loss and take-profit badges only for prices above zero, and formats the price, cost and lot
 * count. It also wires the click handlers, and its delete and undo handlers call setData again on
 * the same item after they run.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OrderViewAdapterItem
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.utility.formatAmount

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_order.view.*

class OrderView(
    context: Context,
    set: AttributeSet? = null
) : ConstraintLayout(context, set), UniversalListAdapter.Universal<OrderViewAdapterItem> {

    init {
        inflate(context, R.layout.item_order, this)
    }

    override fun setData(item: OrderViewAdapterItem) {


        // Any action other than BUY, not only SELL, gets the sell label and colour.
        if (item.value.action == PortfolioOperationAction.BUY) {
            forecastAnalyticAvatarSimpleDraweeView.text = context.getString(R.string.order_buy)
            forecastAnalyticAvatarSimpleDraweeView.setTextColor(context.getColor(R.color.color_buy))

        } else {
            forecastAnalyticAvatarSimpleDraweeView.text = context.getString(R.string.order_sell)
            forecastAnalyticAvatarSimpleDraweeView.setTextColor(context.getColor(R.color.color_sell))
        }

        when {
            // A zero or negative stop-loss price hides the badge with GONE, so it takes no space,
            // and take-profit below follows the same rule.
            item.value.priceSL > BigDecimal.ZERO -> {
                slTextView.setText(R.string.portfolio_position_badge_stop_loss)
                slTextView.visibility = View.VISIBLE
            }
            else -> {
                slTextView.visibility = View.GONE
            }
        }

        when {
            item.value.priceTP > BigDecimal.ZERO -> {
                tpTextView.setText(R.string.portfolio_position_badge_take_profit)
                tpTextView.visibility = View.VISIBLE
            }
            else -> {
                tpTextView.visibility = View.GONE
            }
        }
        // The order price is formatted in currencyProfit while the cost uses currencyCode, so the
        // two amounts can show different currencies.
        priceOrederTextView.text = item.value.priceOrder.formatAmount(item.value.currencyProfit)
        // A null cost sets a null text, which clears whatever an earlier bind wrote there.
        costTextView.text = item.value.cost?.formatAmount(item.value.currencyCode)
        lotTextView.text = String.format(
            context.getString(R.string.portfolio_gift_stock_item_lot),
            item.value.volumeInitial
        )



        // The rebind after the callback rebuilds the row from the same item, so the fade and the
        // listener follow isDeletePending if the callback changed it.
        item.onItemDeleteClick?.let { function ->
            forecastAnalyticDateTextView.setOnClickListener { function(item.value); setData(item) }
        }
        // While its delete waits, the row is faded and the icon undoes the delete instead.
        alpha = if (item.isDeletePending) 0.5f else 1f
        if (item.isDeletePending) item.onUndoDeleteClick?.let { undo ->
            forecastAnalyticDateTextView.setOnClickListener { undo(item.value); setData(item) }
        }
        item.onItemClick?.let { function ->
            setOnClickListener { function(item.value) }
        }
    }
}
