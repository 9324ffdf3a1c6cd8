/*
 * Renders one labelled parameter line of an operation's details, with the layout chosen by the
 * model's OperationParamType. The options are plain text, a payment amount colored by its sign, or
 * a swap value with a tappable tooltip icon. setData first hides the tooltip and restores the
 * text's original colors, so a view that is bound again keeps nothing from its previous model.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationDisplayModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationParamType
import com.dalneza.brokstock.utility.formatAmount

import kotlinx.android.synthetic.main.item_operation_title_text.view.*

import java.math.BigDecimal

class OperationsHistoryParamView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<OperationDisplayModel> {
    init {
        inflate(context, R.layout.item_operation_title_text, this)
    }

    /**
     * This captures the layout's colors once so they can be restored. It must stay below init
     * because initializers run in order, and textTextView exists only after the inflate.
     */
    private val defaultTextColors = textTextView.textColors

    override fun setData(operationDisplayModel: OperationDisplayModel) {
        swapTooltipImageView.visibility = View.GONE
        textTextView.setTextColor(defaultTextColors)
        when (val model = operationDisplayModel.model) {
            is OperationParamType.TextOperationParamType -> {
                titleTextView.text = model.title
                textTextView.text = model.value
            }
            is OperationParamType.PaymentOperationParamType -> {
                titleTextView.text = model.title
                textTextView.text = model.value.formatAmount(model.currency)
                // Zero and negative values use the neutral color, so 0 shows in
                // history_operations_color_neutral.
                if (model.value > BigDecimal.ZERO) {
                    textTextView.setTextColor(context.getColor(R.color.color_buy))
                } else {
                    textTextView.setTextColor(context.getColor(R.color.history_operations_color_neutral))
                }
            }
            is OperationParamType.SwapOperationParamType -> {
                titleTextView.text = model.title
                textTextView.text = model.value
                // Only the swap case shows the icon and wires its click to the display model's
                // click.
                swapTooltipImageView.visibility = View.VISIBLE
                swapTooltipImageView.setOnClickListener { operationDisplayModel.click.invoke() }
            }
        }
    }
}
