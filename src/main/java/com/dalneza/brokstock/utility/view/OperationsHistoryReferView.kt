/*
 * Renders a referral reward row: the icon comes from icoPath, and the profit is formatted in the
 * model's currency, prefixed with "+" and colored color_buy.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OperationHistoryModel
import com.dalneza.brokstock.utility.formatAmount

import kotlinx.android.synthetic.main.item_operation_refer.view.*

class OperationsHistoryReferView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<OperationHistoryModel.Refer> {
    init {
        inflate(context, R.layout.item_operation_refer, this)
    }

    override fun setData(modelRefer: OperationHistoryModel.Refer) {
        simpleDraweeView.setImageURI(modelRefer.model.icoPath)
        // No sign check is made here. For example, profit 3 displays as "+" followed by the
        // formatted 3, and every value gets the same prefix and color.
        operationsReferSumTextView.text =
            "+" + modelRefer.model.profit.formatAmount(modelRefer.model.currency)
        operationsReferSumTextView.setTextColor(context.getColor(R.color.color_buy))
    }
}
