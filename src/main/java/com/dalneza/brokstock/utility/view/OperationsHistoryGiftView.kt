/*
 * Renders a gift row: setData loads the icon from icoPath, shows the symbol as text and shows the
 * profit formatted in the model's currency.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OperationHistoryModel
import com.dalneza.brokstock.utility.formatAmount

import kotlinx.android.synthetic.main.item_operation_gift.view.*

class OperationsHistoryGiftView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<OperationHistoryModel.Gift> {
    init {
        inflate(context, R.layout.item_operation_gift, this)
    }

    override fun setData(modelGift: OperationHistoryModel.Gift) {
        simpleDraweeView.setImageURI(modelGift.model.icoPath)
        operationsCardNumberTextView.text = modelGift.model.symbol.toString()
        // The safe call means a null profit skips formatAmount and sets the text to null. The sum
        // then shows empty instead of failing.
        operationsSumTextView.text = modelGift.model.profit?.formatAmount(modelGift.model.currency)
    }
}
