/*
 * Shows a date header row of the operation history: init inflates item_operation_date into this
 * layout and setData copies the Title model's date into dateTextView.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OperationHistoryModel

import kotlinx.android.synthetic.main.item_operation_date.view.*

class OperationsHistoryDateView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<OperationHistoryModel.Title> {
    init {
        inflate(context, R.layout.item_operation_date, this)
    }

    override fun setData(model: OperationHistoryModel.Title) {
        // No formatting happens here, so the text appears exactly as the model holds it.
        dateTextView.text = model.date
    }
}
