/*
 * Shows a Wall Street analysts item. The buy, hold and sell counts feed a donut chart and three
 * count labels, and their sum picks a plural word. Comparing the counts chooses the
 * recommendation, count and color for an HTML title. The average forecast price goes into a second
 * HTML string, and taps anywhere on the container go to the item's callback.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.WallStrAnalystsAdapterItem
import com.dalneza.brokstock.utility.formatAmount

import kotlinx.android.synthetic.main.item_smart_score_wall_str_analysts.view.*

class WallStreetAnalystsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet, 0),
    UniversalListAdapter.Universal<WallStrAnalystsAdapterItem> {

    // These are resolved once per view; the initializers run before the init block but after the
    // superclass constructor has set context.
    private val buyColor = this.context.getColor(R.color.color_buy)
    private val sellColor = this.context.getColor(R.color.color_sell)
    private val whiteColor = this.context.getColor(R.color.colorWhite)

    init {
        inflate(context, R.layout.item_smart_score_wall_str_analysts, this)
    }

    override fun setData(item: WallStrAnalystsAdapterItem) {

        val recommendation = item.value

        // The sum is used as the plural quantity, the total label and the number in the title.
        val total =
            recommendation.buyForecast + recommendation.sellForecast + recommendation.holdForecast
        // Arcs are added in buy, hold, sell order, each with its count, main color and gradient
        // color, and drawCircle receives them in that order.
        val donutPoints = mutableListOf<DonutView.ArcPoint>()

        donutPoints.add(
            DonutView.ArcPoint(
                recommendation.buyForecast,
                buyColor,
                context.getColor(R.color.color_buy_gradient)
            )
        )

        donutPoints.add(
            DonutView.ArcPoint(
                recommendation.holdForecast,
                context.getColor(R.color.color_hold),
                context.getColor(R.color.color_hold_gradient)
            )
        )

        donutPoints.add(
            DonutView.ArcPoint(
                recommendation.sellForecast,
                sellColor,
                context.getColor(R.color.color_sell_gradient)
            )
        )

        wallStrAnalystsDonutView.drawCircle(donutPoints)

        // The total chooses the plural form, for example analyst vs analysts; the count itself
        // stands in its own view and in the recommendation.
        val forecastAnalyticsPlurals =
            resources.getQuantityString(R.plurals.forecast_analytics, total, total)
        wallStrAnalystsDriverTextView.text =
            context.getString(R.string.smart_score_driver, item.ordinal)
        wallStrAnalyticTotalCountTextView.text = total.toString()
        wallStrAnalyticTotalSubtitleTextView.text = forecastAnalyticsPlurals
        wallStrAnalystsCountBuyTextView.text = recommendation.buyForecast.toString()
        wallStrAnalystsCountHoldTextView.text = recommendation.holdForecast.toString()
        wallStrAnalystsCountSellTextView.text = recommendation.sellForecast.toString()

        // Buy wins every tie it takes part in while it is not below the others. For example, buy
        // 5, hold 5, sell 2 and buy 4, sell 4, hold 1 both give buying. Hold needs a strict lead.
        // Sell wins a tie only with hold: sell 5, hold 5, buy 2 gives selling. All zeros take the
        // buy branch with count 0.
        val recommendationTriple =
            when {

                                                    /// When buy is not less than hold and sell
                (recommendation.buyForecast >= recommendation.holdForecast && recommendation.buyForecast > recommendation.sellForecast) ||
                        (recommendation.buyForecast == recommendation.sellForecast && recommendation.buyForecast >= recommendation.holdForecast) ->
                    Triple(
                        recommendation.buyForecast.toString(),
                        context.getString(R.string.smart_score_wall_street_buying), buyColor
                    )

                (recommendation.holdForecast > recommendation.buyForecast &&
                        recommendation.holdForecast > recommendation.sellForecast) ->
                    Triple(
                        recommendation.holdForecast.toString(),
                        context.getString(R.string.smart_score_wall_street_holding),
                        whiteColor
                    )

                (recommendation.sellForecast > recommendation.buyForecast &&
                        recommendation.sellForecast >= recommendation.holdForecast)

                 ->
                    Triple(
                        recommendation.sellForecast.toString(),
                        context.getString(R.string.smart_score_wall_street_selling), sellColor
                    )

                else -> Triple(
                    recommendation.buyForecast.toString(),
                    context.getString(R.string.smart_score_wall_street_buying), buyColor
                )


            }
        // The triple holds the shown count as text, the label, and the color used for both the
        // count and the label.
        val (recommendationCountStr, recommendationStr, recommendationColor) = recommendationTriple

        // The string resource receives its arguments in this order: recommendation color, chosen
        // count, white, total, plural word, recommendation color again, and label. Each color is
        // the alpha-stripped six-digit hex form.
        wallStrAnalystsTitleTextView.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.smart_score_wall_street_recommendation,
                String.format("#%06X", recommendationColor and 0xFFFFFF),
                recommendationCountStr,
                String.format("#%06X", whiteColor and 0xFFFFFF),
                total.toString(),
                forecastAnalyticsPlurals,
                String.format("#%06X", recommendationColor and 0xFFFFFF),
                recommendationStr
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )



        // The average price is formatted in the recommendation's currency and wrapped in white
        // markup.
        wallStrAnalystsForecastPriceTextView.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.smart_score_wall_street_average_price,
                String.format("#%06X", whiteColor and 0xFFFFFF), recommendation.avgPriceForecast.formatAmount(recommendation.priceCurrency)
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The elvis branch runs only when there is no callback, since let yields the non-null
        // result of setOnClickListener. The container's listener is then cleared, so a tap does
        // nothing after such a bind.
        item.onButtonClick?.let {
            wallStrAnalystsContainer.setOnClickListener { view ->
                it.invoke(item.value)
            }
        } ?: wallStrAnalystsContainer.setOnClickListener(null)

    }
}
