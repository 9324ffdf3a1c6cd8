/*
 * Fills one row of the analysts' forecast list with the percent gap between the forecast price and
 * the current bid, colored by its sign. It also shows the bid formatted as an amount in the
 * instrument's profit currency, plus an up or down arrow. The caller passes the arrow direction
 * separately, and null clears it.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * View holder для списка прогноза аналитиков
 */
class ItemHolder(val containerView: View) :
    RecyclerView.ViewHolder(containerView) {
    /**
     * Процент изменения цены
     */
    fun calculatePriceChange(
        forecastRecommendationModel: ForecastRecommendationModel,
        isIncrease: Boolean?
    ) {
        // The difference over the bid, to four places, so the percent has two. For example,
        // forecast 300.00 and bid 242.30 give 57.70 / 242.30 = 0.2381, times 100 = 23.81. A zero
        // bid throws ArithmeticException.
        val forecastPercent =
            (forecastRecommendationModel.priceForecast - forecastRecommendationModel.bid)
                .divide(forecastRecommendationModel.bid, 4, RoundingMode.HALF_EVEN) * TOTAL_PERCENT

        // A zero or positive gap takes the buy color and a negative one the sell color; the
        // resource id is resolved to a color int against the row's context.
        val colorRes = when {
            forecastPercent.toDouble() >= 0 -> R.color.color_buy
            else -> R.color.color_sell
        }.let {
            ContextCompat.getColor(containerView.context, it)
        }

        containerView.apply {
            val forecastChartMinPriceTextView =
                findViewById<TextView>(R.id.forecastChartMinPriceTextView)
            // The instrument's digits are passed for both precision arguments, as they are for the
            // bid below.
            forecastChartMinPriceTextView.text = forecastPercent.formatPercent(
                context,
                forecastRecommendationModel.instrument.digits,
                forecastRecommendationModel.instrument.digits
            )
            forecastChartMinPriceTextView.setTextColor(colorRes)
            findViewById<TextView>(R.id.instrumentPriceTextView).text = formatAmount(
                forecastRecommendationModel.bid,
                forecastRecommendationModel.instrument.currencyProfit,
                forecastRecommendationModel.instrument.digits,
                forecastRecommendationModel.instrument.digits
            )
            // The icon is cleared when the direction is unknown; otherwise a recycled row would
            // keep the previous instrument's arrow.
            if (isIncrease != null) {
                findViewById<ImageView>(R.id.instrumentPriceChangeImageView).setImageResource(
                    if (isIncrease) {
                        R.drawable.ic_price_up_filled
                    } else {
                        R.drawable.ic_price_down_filled
                    }
                )
            } else {
                findViewById<ImageView>(R.id.instrumentPriceChangeImageView).setImageDrawable(null)
            }
        }
    }

    /**
     * Multiplying by TOTAL_PERCENT keeps BigDecimal arithmetic, so the percent keeps scale 4
     * (23.8100 in the example above) until formatPercent formats it.
     */
    companion object {
        /**
         * Константа, равная 100 процентам
         */
        val TOTAL_PERCENT = BigDecimal(100)
    }
}
