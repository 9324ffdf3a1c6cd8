/*
 * Builds a card for a single deal, anchored at a chart x index and price, showing the deal's
 * direction icon, volume and opening price. It inflates layout_chart_deal_detail and fills it
 * through the synthetic view references. A tap on the background calls onDealClicked with false,
 * and the close icon, shown only for hedge deals, calls it with true. When isTop is set, the card
 * hides its bottom spacer and flips the order of its rows.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.utility.formatAmount
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint

import kotlinx.android.synthetic.main.layout_chart_deal_detail.view.*

@SuppressLint("ViewConstructor")
class ChartDealDetailAnnotation(
    context: Context,
    model: ChartDealModel,
    x: Int,
    y: Double,
    isTop: Boolean,
    onDealClicked: ((List<ChartDealModel>, Boolean) -> Unit)?
) : CustomAnnotation(context) {

    init {
        verticalAnchorPoint = if (isTop) VerticalAnchorPoint.Top else VerticalAnchorPoint.Bottom
        horizontalAnchorPoint = HorizontalAnchorPoint.Center
        x1 = x
        y1 = y

        // The layout must be set before the synthetic view references below are used, since they
        // look up views inside this content.
        setContentId(R.layout.layout_chart_deal_detail)

        val imageResource = if (model.isBuy()) R.drawable.ic_price_up else R.drawable.ic_price_down
        val backgroundResource = if (model.isBuy()) R.drawable.bg_chart_deal_direction_icon_buy else R.drawable.bg_chart_deal_direction_icon_sell
        directionImageView.setImageResource(imageResource)
        directionImageView.setBackgroundResource(backgroundResource)
        dealVolumeTextView.text = context.getString(R.string.fmt_portfolio_position_volume, model.volume)
        dealPriceTextView.text = model.priceOpen.formatAmount(model.priceCurrency, model.digits)

        dealDetailBgView.setOnClickListener {
            onDealClicked?.invoke(listOf(model), false)
        }

        if (model.isHedge) {
            startSpace.visibility = View.VISIBLE
            closeDealImageView.visibility = View.VISIBLE
            closeDealImageView.setOnClickListener {
                onDealClicked?.invoke(listOf(model), true)
            }
        } else {
            startSpace.visibility = View.GONE
            closeDealImageView.visibility = View.GONE
        }

        // All children are collected before removeAllViews detaches them, then each is inserted at
        // index 0, which reverses the order; for example, A, B, C becomes C, B, A.
        if (isTop) {
            bottomSpace.visibility = View.GONE
            val childCount = chartDealDetailLinearLayout.childCount
            val views = mutableListOf<View>()
            for (i in 0 until childCount) {
                views.add(chartDealDetailLinearLayout.getChildAt(i))
            }
            chartDealDetailLinearLayout.removeAllViews()
            for (i in 0 until childCount) {
                chartDealDetailLinearLayout.addView(views[i], 0)
            }
        }
    }
}
