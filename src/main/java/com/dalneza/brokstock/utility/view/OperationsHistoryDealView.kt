/*
 * Renders one deal row. setData loads the icon from icoPath, builds an action label plus title, a
 * lot line from volume and price, a signed and colored result sum, and a closing-reason status.
 * Taps on the whole row go to the model's itemClick. Each call overwrites every field it sets,
 * including the sum's text color.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OperationHistoryModel
import com.dalneza.brokstock.utility.displaySum
import com.dalneza.brokstock.utility.formatAmount

import kotlinx.android.synthetic.main.item_operation_deal.view.*

import java.math.BigDecimal

class OperationsHistoryDealView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<OperationHistoryModel.OperationDeal> {
    init {
        inflate(context, R.layout.item_operation_deal, this)
    }

    override fun setData(operationDeal: OperationHistoryModel.OperationDeal) {
        simpleDraweeView.setImageURI(operationDeal.model.icoPath)
        // first action is a buy, second a sell
        operationsWithdrawalsTextView.text = when (operationDeal.model.action.ordinal) {
            0 -> context.getString(R.string.trading_buy)
            1 -> context.getString(R.string.trading_sell)
            else -> ""
        } + " " + operationDeal.model.displayTitle
        // The volume passes through displaySum before the format string, while the price is passed
        // as it is.
        operationsCardNumberTextView.text =
            context.getString(R.string.history_operations_text_lot_format,
                operationDeal.model.volume.displaySum(),
                operationDeal.model.price)
        // The shown result is profit plus storage plus commission. For example, profit 10, storage
        // -2 and commission -1 give 7, which shows as "+" and the formatted 7 in color_buy.
        operationsSumTextView.text = operationDeal.model.run {
            (profit.add(storage).add(commission)).let {
                if (it > BigDecimal.ZERO) {
                    operationsSumTextView.setTextColor(context.getColor(R.color.color_buy))
                    "+" + it.formatAmount(currencyProfit)
                } else {
                    // Zero and negative totals get no added prefix and use color_default.
                    operationsSumTextView.setTextColor(context.getColor(R.color.color_default))
                    it.formatAmount(currencyProfit)
                }
            }
        }
        setOnClickListener {
            operationDeal.itemClick.invoke()
        }
        // closing reasons in order: by client, stop loss, take profit, stop out
        operationsStatusTextView.text = when (operationDeal.model.reason.ordinal) {
            // Any other reason ordinal sets the status text to null, which leaves it empty.
            0 -> context.getString(R.string.portfolio_deal_reason_closed)
            1 -> context.getString(R.string.portfolio_deal_reason_stop_loss)
            2 -> context.getString(R.string.portfolio_deal_reason_take_profit)
            3 -> context.getString(R.string.portfolio_deal_reason_stop_out)
            else -> null
        }
    }
}
