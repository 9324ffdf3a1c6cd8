/*
 * Shows the news sentiment driver of a smart score. setData picks a percentage from the model's
 * bullish or bearish value according to the sentiment ordinal and draws it on a half donut. It
 * then fills the title, body and icon from a Data value built for the same ordinal. The layout is
 * inflated in init before the color fields are read, and each setData call looks up the child
 * views again by id. Ordinals outside 0 to 4 throw NoWhenBranchMatchedException from both
 * selections.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.HalfDonutModel
import com.dalneza.brokstock.presentation.universalitems.NewsSentimentAdapterItem
import com.dalneza.brokstock.utility.formatPercent
import java.math.BigDecimal
import kotlin.NoWhenBranchMatchedException

class NewsSentimentView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0),
    UniversalListAdapter.Universal<NewsSentimentAdapterItem> {

    init {
        inflate(context, R.layout.item_smart_score_trend_chart, this)
    }

    private val buyColor = context.getColor(R.color.color_buy)
    private val buyGradientColor = context.getColor(R.color.color_buy_gradient)
    private val sellColor = context.getColor(R.color.color_sell)
    private val sellGradientColor = context.getColor(R.color.color_sell_gradient)
    private val whiteColor = context.getColor(R.color.colorWhite)

    override fun setData(item: NewsSentimentAdapterItem) {
        findViewById<TextView>(R.id.trendChartDriverTextView).text =
            context.getString(R.string.smart_score_driver, item.ordinal)

        findViewById<TextView>(R.id.trendChartMessageTextView).text =
            context.getString(R.string.smart_score_news_sentiment)

        // Ordinals 0..2: very bullish, bullish, neutral; 3..4: bearish, very bearish
        val sentiment = when (item.model.newsSentiment.ordinal) {
            // Bullish and neutral ordinals fall back to a full 100 when the bullish percent is
            // missing.
            0, 1, 2 -> item.model.newsSentimentsBullishPercent ?: BigDecimal(100)

            // Bearish ordinals show the complement on the donut: a bearish percent of 30 gives 70,
            // and a missing percent gives 100.
            3, 4 -> BigDecimal(100).subtract(item.model.newsSentimentsBearishPercent ?: BigDecimal.ZERO)

            else -> throw NoWhenBranchMatchedException()
        }

        // The value is rounded to a whole number with half-even rounding before the float
        // conversion, so 62.5 becomes 62 and 63.5 becomes 64.
        findViewById<HalfDonutView>(R.id.trendChartHalfDonutView).drawChart(
            HalfDonutModel(
                sentiment.setScale(0, BigDecimal.ROUND_HALF_EVEN).toFloat(),
                buyColor,
                buyGradientColor,
                sellColor,
                sellGradientColor
            )
        )

        // Unlike the donut value, the body for ordinals 3 and 4 shows the bearish percent itself:
        // a bearish 30 reads as 30 while the donut shows 70. The neutral ordinal uses white for
        // the title but the buy color and the bullish percent in the body.
        val data = when (item.model.newsSentiment.ordinal) {
            0 -> Data(
                trendColor = buyColor,
                trend = context.getString(R.string.smart_score_trend_very_bullish),
                action = context.getString(R.string.smart_score_trend_growth),
                icon = R.drawable.ic_bull,
                sentiment = item.model.newsSentimentsBullishPercent ?: BigDecimal(100),
                sentimentalColor = buyColor
            )

            1 -> Data(
                trendColor = buyColor,
                trend = context.getString(R.string.smart_score_trend_bullish),
                action = context.getString(R.string.smart_score_trend_growth),
                icon = R.drawable.ic_bull,
                sentiment = item.model.newsSentimentsBullishPercent ?: BigDecimal(100),
                sentimentalColor = buyColor
            )

            2 -> Data(
                trendColor = whiteColor,
                trend = context.getString(R.string.smart_score_trend_neutral),
                action = context.getString(R.string.smart_score_trend_growth),
                icon = null,
                sentiment = item.model.newsSentimentsBullishPercent ?: BigDecimal(100),
                sentimentalColor = buyColor
            )

            3 -> Data(
                trendColor = sellColor,
                trend = context.getString(R.string.smart_score_trend_bearish),
                action = context.getString(R.string.smart_score_trend_drop),
                icon = R.drawable.ic_bear,
                sentiment = item.model.newsSentimentsBearishPercent ?: BigDecimal.ZERO,
                sentimentalColor = sellColor
            )

            4 -> Data(
                trendColor = sellColor,
                trend = context.getString(R.string.smart_score_trend_very_bearish),
                action = context.getString(R.string.smart_score_trend_drop),
                icon = R.drawable.ic_bear,
                sentiment = item.model.newsSentimentsBearishPercent ?: BigDecimal.ZERO,
                sentimentalColor = sellColor
            )

            else -> throw NoWhenBranchMatchedException()
        }

        // With a null icon the image view is cleared.
        findViewById<ImageView>(R.id.trendChartTrendImageView)
            .setImageDrawable(data.icon?.let { AppCompatResources.getDrawable(context, it) })

        findViewById<TextView>(R.id.trendChartTitleTextView).apply {
            // Masking with 0xFFFFFF drops the alpha byte, so the string gets a six-digit RGB hex
            // value; for example, 0xFF00C853 becomes "#00C853". The formatted resource string is
            // parsed as HTML.
            text = HtmlCompat.fromHtml(
                this@NewsSentimentView.context.getString(
                    R.string.smart_score_trend_chart_trend_title,
                    String.format("#%06X", data.trendColor and 0xFFFFFF),
                    data.trend
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        findViewById<TextView>(R.id.trendChartBodyTextView).apply {
            text = HtmlCompat.fromHtml(
                this@NewsSentimentView.context.getString(
                    R.string.smart_score_trend_chart_news_sentiment_trend,
                    String.format("#%06X", data.sentimentalColor and 0xFFFFFF),
                    data.sentiment?.formatPercent(context = this@NewsSentimentView.context, fractionDigits = 0)
                        ?.filterNot { it.isWhitespace() },
                    data.action
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * Holds the display values for one ordinal. Colors are ARGB ints, icon is a drawable resource
     * id or null for no icon, and sentiment is the percent shown in the body.
     */
    data class Data(
        val trendColor: Int,
        val trend: String,
        val action: String,
        val icon: Int?,
        val sentiment: BigDecimal?,
        val sentimentalColor: Int,
    )
}
