/*
 * Shows one commission entry of the operation history. The constructor inflates
 * item_operation_commission into this layout, and setData then writes the model's amount and an
 * action label followed by its symbol into the inflated text views.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OperationHistoryModel

import kotlinx.android.synthetic.main.item_operation_commission.view.*

class OperationsHistoryCommissionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<OperationHistoryModel.Commission> {
    init {
        inflate(context, R.layout.item_operation_commission, this)
    }

    override fun setData(modelCommission: OperationHistoryModel.Commission) {
        // The amount is shown with plain toString and no currency, whereas the other history rows
        // use formatAmount.
        operationsSumTextView.text =
            modelCommission.model.amount.toString()
        // first action is a buy, second a sell
        operationsWithdrawalsTextView.text = when (modelCommission.model.action.ordinal) {
            0 -> context.getString(R.string.trading_buy)
            1 -> context.getString(R.string.trading_sell)
            else -> ""
        } + modelCommission.model.symbol
    }
}
