/*
 * Renders a dividends row whose look depends on the sign of profit. Positive amounts get the
 * replenishment label, a "+" prefix, the ic_commission icon and color_buy. Zero or negative ones
 * get the withdrawals label, ic_w and color_default. The symbol is shown in both cases.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OperationHistoryModel
import com.dalneza.brokstock.utility.formatAmount

import kotlinx.android.synthetic.main.item_operation_dividents.view.*

import java.math.BigDecimal

class OperationsHistoryDividentsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<OperationHistoryModel.Dividends> {
    init {
        inflate(context, R.layout.item_operation_dividents, this)
    }

    override fun setData(modelDividends: OperationHistoryModel.Dividends) {
        simpleDraweeView.setImageURI(modelDividends.model.icoPath)
        // Only a strictly positive profit takes this branch, so zero counts as a withdrawal. For
        // example, 5.00 shows as "+" plus its formatted value.
        if (modelDividends.model.profit > BigDecimal.ZERO) {
            operationsWithdrawalsTextView.setText(R.string.history_operations_replenishment)
            operationsSumTextView.text = "+" +
                modelDividends.model.profit.formatAmount(modelDividends.model.currency)
            // This is set after the URI above, so this drawable is the image left showing, and the
            // same holds for ic_w below.
            simpleDraweeView.setImageResource(R.drawable.ic_commission)
            operationsSumTextView.setTextColor(context.getColor(R.color.color_buy))
        } else {
            operationsWithdrawalsTextView.setText(R.string.history_operations_withdrawals)
            operationsSumTextView.text =
                modelDividends.model.profit.formatAmount(modelDividends.model.currency)
            simpleDraweeView.setImageResource(R.drawable.ic_w)
            operationsSumTextView.setTextColor(
                context.getColor(R.color.color_default))
        }
        operationsSymbolTextView.text = modelDividends.model.symbol
    }
}
