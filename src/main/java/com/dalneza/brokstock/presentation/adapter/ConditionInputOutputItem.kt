/*
 * Shows one deposit or withdrawal method as a list row: its icon, title, processing time and the
 * smallest commission found among its limits. The row has a single click target, and a click hands
 * both constructor values back to the caller's tooltip listener. The lowest commission drives both
 * the percent text and the choice between two text colors.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.brokstock.utility.setPercent
import com.dalneza.brokstock.utility.switchTextColor
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.OperationsModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.condition_item.*
import java.math.BigDecimal

class ConditionInputOutputItem(
    private val isDepositReplenishment: Boolean,
    private val operationsModel: OperationsModel,
    private val tooltipClickListener: (
        isDepositReplenishment: Boolean,
        operationsModel: OperationsModel
    ) -> Unit
) : Item() {

    override fun getLayout(): Int = R.layout.condition_item

    override fun bind(holder: GroupieViewHolder, position: Int) {
        var minCommissionLimit: BigDecimal? = null

        // Takes the minimum commission over all limits, so commissions of 1.5, 0.5 and 2 give 0.5.
        operationsModel.limits.forEach {
            if (minCommissionLimit == null) {
                minCommissionLimit = it.commission
            } else {
                if (minCommissionLimit!! > it.commission) {
                    minCommissionLimit = it.commission
                }
            }
        }

        // An empty limits list leaves the minimum null, so it falls back to zero rather than
        // failing on the non-null assertions below.
        if (minCommissionLimit == null) {
            minCommissionLimit = BigDecimal.valueOf(0)
        }

        holder.iconImageView.setImageURI(operationsModel.icoPath)
        holder.cardTypeTextView.text = operationsModel.title
        holder.commissionTypeTextView.setPercent(minCommissionLimit!!,
            R.string.commission
        )
        // compareTo is used because BigDecimal equals also compares scale, so 0.00 would not equal
        // ZERO, while compareTo treats them as equal.
        holder.commissionTypeTextView.switchTextColor(R.color.color_buy, R.color.sns_color_white_40,
            minCommissionLimit!!.compareTo(
                BigDecimal.ZERO
            ) == 0
        )
        holder.conditionTypeTextView.text = operationsModel.processingTime

        holder.itemView.setOnClickListener {
            tooltipClickListener.invoke(isDepositReplenishment, operationsModel)
        }

    }
}
