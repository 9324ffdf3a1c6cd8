/*
 * Fills a smart-score card about finance bloggers' sentiment, bound through UniversalListAdapter's
 * setData. The bullish share goes to the half-donut child. The consensus type picks one Data
 * bundle, and its color, wording, icon and percentage then drive the icon and the two
 * HTML-formatted text views. Child views are reached through synthetic accessors on the inflated
 * layout, and the four colors are resolved once at construction and reused on every bind.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.BloggerConsensusType
import com.dalneza.brokstock.presentation.model.HalfDonutModel
import com.dalneza.brokstock.presentation.universalitems.FinanceBloggersAdapterItem
import com.dalneza.brokstock.utility.formatPercent

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.item_smart_score_trend_chart.view.*

class FinanceBloggersView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    UniversalListAdapter.Universal<FinanceBloggersAdapterItem> {

    // Colors are held as ARGB ints. The title and body strings receive them as hex after the alpha
    // byte is masked off.
    private val buyColor = context.getColor(R.color.color_buy)
    private val buyGradientColor = context.getColor(R.color.color_buy_gradient)
    private val sellColor = context.getColor(R.color.color_sell)
    private val sellGradientColor = context.getColor(R.color.color_sell_gradient)

    init {
        // Inflating into this view at construction lets the synthetic child lookups in setData
        // resolve, so setData relies on this having run first.
        inflate(context, R.layout.item_smart_score_trend_chart, this)
    }

    override fun setData(data: FinanceBloggersAdapterItem) {
        trendChartDriverTextView.text = context.getString(R.string.smart_score_driver, data.ordinal)
        trendChartMessageTextView.text = context.getString(R.string.smart_score_finance_bloggers)
        // The donut gets the bullish sentiment rounded to whole units with HALF_UP, so 62.5
        // becomes 63. A null sentiment draws as 0.
        trendChartHalfDonutView.drawChart(
            HalfDonutModel(
                data.model.bloggerBullishSentiment?.setScale(0, RoundingMode.HALF_UP)?.toFloat()
                    ?: 0f, buyColor, buyGradientColor, sellColor, sellGradientColor
            )
        )
        // The when has no else branch, so every consensus value must have its own branch here.
        // Each branch treats a null sentiment as zero.
        val dataModel =
            when (data.model.bloggerConsensus) {
                // The bearish body reports 100 minus the bullish sentiment: 37 bullish gives 63,
                // and a null sentiment yields 100.
                BloggerConsensusType.BEARISH -> {
                    Data(
                        sellColor,
                        context.getString(R.string.smart_score_trend_bearish),
                        context.getString(R.string.smart_score_trend_drop),
                        R.drawable.ic_bear,
                        BigDecimal(100).subtract(data.model.bloggerBullishSentiment ?: BigDecimal.ZERO)
                    )
                }
                // Neutral uses the buy color and growth wording of the bullish case but sets no
                // icon.
                BloggerConsensusType.NEUTRAL -> {
                    Data(
                        buyColor,
                        context.getString(R.string.smart_score_trend_neutral),
                        context.getString(R.string.smart_score_trend_growth),
                        null,
                        data.model.bloggerBullishSentiment ?: BigDecimal.ZERO
                    )
                }
                BloggerConsensusType.BULLISH -> {
                    Data(
                        buyColor,
                        context.getString(R.string.smart_score_trend_bullish),
                        context.getString(R.string.smart_score_trend_growth),
                        R.drawable.ic_bull,
                        data.model.bloggerBullishSentiment ?: BigDecimal.ZERO
                    )
                }
            }
        // A null icon clears the image view.
        trendChartTrendImageView.setImageDrawable(dataModel.icon?.let { AppCompatResources.getDrawable(context, it) })
        // The color is written as "#RRGGBB". Masking with 0xFFFFFF drops the alpha byte, so
        // 0xFF2E7D32 becomes "#2E7D32", and %06X keeps leading zeros. The filled string is then
        // parsed as legacy HTML.
        trendChartTitleTextView.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.smart_score_trend_chart_trend_title,
                "#" + String.format("%06X", 0xFFFFFF and dataModel.color),
                dataModel.trend
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The percentage is formatted with no fraction digits and has all whitespace removed
        // before it is inserted beside the same hex color.
        trendChartBodyTextView.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.smart_score_trend_chart_bloggers_trend,
                "#" + String.format("%06X", 0xFFFFFF and dataModel.color),
                dataModel.sentiment?.formatPercent(context, maxFractionDigits = 0)?.filterNot { it.isWhitespace() },
                dataModel.action
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    // Holds the choices made for one consensus type. icon is a drawable resource id, or null for
    // no image.
    data class Data(
        val color: Int,
        val trend: String,
        val action: String,
        @DrawableRes val icon: Int?,
        val sentiment: BigDecimal?
    )
}
