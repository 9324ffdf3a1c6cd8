/*
 * Fills a smart-score card on fundamental analysis from two signed figures, asset growth and
 * return on equity, bound through UniversalListAdapter's setData. The sign of asset growth picks
 * the chart icon, color and verb for the title. The sign of return on equity picks the color and
 * wording of the body through a Data bundle. Both texts are built from string resources with an
 * embedded hex color and parsed as legacy HTML.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.FundamentalAnalysisAdapterItem
import com.dalneza.brokstock.utility.formatPercent

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_smart_score_fundamental_analysis.view.*

class FundamentalAnalysisView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0),
    UniversalListAdapter.Universal<FundamentalAnalysisAdapterItem> {

    private val buyColor = context.getColor(R.color.color_buy)
    private val sellColor = context.getColor(R.color.color_sell)

    init {
        // Inflating here, at construction, makes the synthetic child views available to setData.
        inflate(context, R.layout.item_smart_score_fundamental_analysis, this)
    }

    override fun setData(data: FundamentalAnalysisAdapterItem) {
        // Zero growth counts as an increase. Each branch sets the icon as a side effect and
        // returns the color and verb pair that is destructured here.
        val (trendColor, trend) =
            if (data.model.fundamentalsAssetGrowth >= BigDecimal.ZERO) {
                fundamentalAnalysisTrendImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_increasing_chart
                    )
                )
                Pair(buyColor, context.getString(R.string.smart_score_increased_by))
            } else {
                fundamentalAnalysisTrendImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_decreasing_chart
                    )
                )
                Pair(sellColor, context.getString(R.string.smart_score_decreased_by))
            }
        fundamentalAnalysisDriverTextView.text = context.getString(R.string.smart_score_driver, data.ordinal)
        // The title shows the absolute growth, so only the verb carries the sign: -3.5 gives
        // "decreased by" with 3.5 formatted as a percent, whitespace removed.
        fundamentalAnalysisTitleTextView.text =
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.smart_score_fundamental_analysis_title,
                    "#" + String.format("%06X", trendColor and 0xFFFFFF),
                    trend,
                    data.model.fundamentalsAssetGrowth.abs().formatPercent(context).filterNot { it.isWhitespace() }
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // Unlike the title, return on equity keeps its sign and is formatted with isDeltaAbsent =
        // true. Zero falls into the paid-off branch.
        val dataModel =
            if (data.model.fundamentalsReturnOnEquity >= BigDecimal.ZERO) {
                Data(
                    buyColor,
                    context.getString(R.string.smart_score_paid_off),
                    data.model.fundamentalsReturnOnEquity.formatPercent(context, isDeltaAbsent = true)
                        .filterNot { it.isWhitespace() }
                )
            } else {
                Data(
                    sellColor,
                    context.getString(R.string.smart_score_drawdown_is),
                    data.model.fundamentalsReturnOnEquity.formatPercent(context, isDeltaAbsent = true)
                        .filterNot { it.isWhitespace() }
                )
            }
        // As in the title, masking with 0xFFFFFF drops the alpha byte, so the color is written as
        // six hex digits after '#'.
        fundamentalAnalysisBodyTextView.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.smart_score_fundamental_analysis_body,
                "#" + String.format("%06X", 0xFFFFFF and dataModel.color),
                dataModel.investingResult,
                dataModel.returnOnEquity
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    // returnOnEquity holds the percentage already formatted with whitespace removed, ready to drop
    // into the body string.
    data class Data(val color: Int, val investingResult: String, val returnOnEquity: CharSequence)
}
