/*
 * Binds an analyst forecast card. setData builds three donut arcs from the buy, hold and sell
 * counts and writes those counts and their total. It then picks the consensus label and colour
 * from the forecast's enum position. Last, it shows the average forecast price and the potential
 * percent, coloured by sign. Every value comes from the PieAdapterItem passed to that call.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.PieAdapterItem
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent

import kotlinx.android.synthetic.main.item_symbol_forecast_pie.view.*

class PieView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<PieAdapterItem> {
    init {
        inflate(context, R.layout.item_symbol_forecast_pie, this)
    }

    override fun setData(item: PieAdapterItem) {
        // Arcs are added in the order buy, hold, sell, each with a main colour and a gradient
        // colour from the matching resource pair, and forecastDonutView receives the list as
        // built.
        val points = mutableListOf<DonutView.ArcPoint>()
        points.add(
            DonutView.ArcPoint(
                count = item.buy,
                color = context.getColor(R.color.color_buy),
                color2 = context.getColor(R.color.color_buy_gradient)
            )
        )
        points.add(
            DonutView.ArcPoint(
                count = item.hold,
                color = context.getColor(R.color.color_hold),
                color2 = context.getColor(R.color.color_hold_gradient)
            )
        )
        points.add(
            DonutView.ArcPoint(
                count = item.sell,
                color = context.getColor(R.color.color_sell),
                color2 = context.getColor(R.color.color_sell_gradient)
            )
        )
        with(forecastDonutView) {
            drawCircle(points)
        }
        // The total is shown as the item gives it and is not summed here from buy, hold and sell.
        analyticTotalCountTextView.text = item.total.toString()
        // total picks the plural form, so 1 and 5 can select different quantity strings; the count
        // itself stands in analyticTotalCountTextView.
        analyticTotalSubtitleTextView.text =
            context.resources.getQuantityString(
                R.plurals.forecast_analytics,
                item.total,
                item.total
            )
        forecastCountBuyTextView.text = item.buy.toString()
        forecastCountHoldTextView.text = item.hold.toString()
        forecastCountSellTextView.text = item.sell.toString()

        // Consensus forecast by position: strong buy, buy, two hold variants, sell, strong sell
        when (item.consensusForecast.ordinal) {
            // Matching is by ordinal, so the labels depend on the enum's declaration order, and
            // reordering its constants changes which text appears.
            0 -> {
                forecastMessageTextView.setText(R.string.forecast_consensus_strong_buy)
                forecastMessageTextView.setTextColor(context.getColor(R.color.color_buy))
            }
            1 -> {
                forecastMessageTextView.setText(R.string.forecast_consensus_buy)
                forecastMessageTextView.setTextColor(context.getColor(R.color.color_buy))
            }
            2, 3 -> {
                forecastMessageTextView.setText(R.string.forecast_consensus_hold)
                forecastMessageTextView.setTextColor(context.getColor(R.color.color_hold))
            }
            4 -> {
                forecastMessageTextView.setText(R.string.forecast_consensus_sell)
                forecastMessageTextView.setTextColor(context.getColor(R.color.color_sell))
            }
            5 -> {
                forecastMessageTextView.setText(R.string.forecast_consensus_strong_sell)
                forecastMessageTextView.setTextColor(context.getColor(R.color.color_sell))
            }
        }

        // avgPriceForecast goes into forecastChartMaxPriceTextView and potentialForecast into
        // forecastChartMinPriceTextView, whatever their names suggest.
        forecastChartMaxPriceTextView.text = item.avgPriceForecast.formatAmount(item.currency)
        when {
            item.potentialForecast.toDouble() >= 0 -> {
                forecastChartMinPriceTextView.text =
                    item.potentialForecast.formatPercent(context)
                forecastChartMinPriceTextView.setTextColor(context.getColor(R.color.color_buy))
            }
            else -> {
                forecastChartMinPriceTextView.text =
                    item.potentialForecast.formatPercent(context)
                forecastChartMinPriceTextView.setTextColor(context.getColor(R.color.color_sell))
            }
        }
    }
}
