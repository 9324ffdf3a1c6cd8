/*
 * Renders a deposit or withdrawal row. The sign of amount picks the label, the "+" prefix, the
 * icon and the color. paymentInstrumentName fills the card line. The status ordinal picks a status
 * text and a trailing drawable, and a tap on the row calls itemClick.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OperationHistoryModel
import com.dalneza.brokstock.utility.formatAmount

import kotlinx.android.synthetic.main.item_operation_payment.view.*

import java.math.BigDecimal

class OperationsHistoryPaymentView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<OperationHistoryModel.PaymentOperation> {
    init {
        inflate(context, R.layout.item_operation_payment, this)
    }

    override fun setData(modelPaymentOperation: OperationHistoryModel.PaymentOperation) {
        // Only amounts strictly above zero count as replenishment. For example, 100 gives "+" and
        // the formatted 100 in color_buy, while 0 falls through to the withdrawal branch.
        if (modelPaymentOperation.model.amount > BigDecimal.ZERO) {
            operationsWithdrawalsTextView.setText(R.string.history_operations_replenishment)
            operationsSumTextView.text = "+" +
                modelPaymentOperation.model.amount.formatAmount(modelPaymentOperation.model.currency)
            simpleDraweeView.setImageResource(R.drawable.ic_commission)
            operationsSumTextView.setTextColor(context.getColor(R.color.color_buy))
        } else {
            operationsWithdrawalsTextView.setText(R.string.history_operations_withdrawals)
            operationsSumTextView.text =
                modelPaymentOperation.model.amount.formatAmount(modelPaymentOperation.model.currency)
            simpleDraweeView.setImageResource(R.drawable.ic_w)
            operationsSumTextView.setTextColor(
                context.getColor(R.color.color_default))
        }
        operationsCardNumberTextView.text = modelPaymentOperation.model.paymentInstrumentName

        // statuses in order: processing, completed, rejected
        when (modelPaymentOperation.model.status.ordinal) {
            0 -> {
                operationsStatusTextView.visibility = View.VISIBLE
                operationsStatusTextView.setText(R.string.history_operations_processing)
                // The arguments are left, top, right and bottom, so the clock sits on the right.
                // The other statuses pass all zeros to remove it, which matters when setData runs
                // again on the same view.
                operationsStatusTextView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    R.drawable.ic_clock,
                    0)
            }
            1 -> {
                operationsStatusTextView.visibility = View.VISIBLE
                operationsStatusTextView.setText(R.string.history_operations_completed)
                operationsStatusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            2 -> {
                operationsStatusTextView.visibility = View.VISIBLE
                operationsStatusTextView.setText(R.string.history_operations_rejected)
                operationsStatusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        // The listener is replaced on every call, so a tap reaches the itemClick of the most
        // recently bound model.
        setOnClickListener { modelPaymentOperation.itemClick.invoke() }
    }
}
