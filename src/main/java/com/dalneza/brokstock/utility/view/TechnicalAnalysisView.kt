/*
 * Shows a technical-analysis item. Its SMA state picks a color and a label, which go as a hex
 * color and text into an HTML title string. The body string gets the absolute last-year change, a
 * phrase chosen by its sign, and the display title.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.SmaType
import com.dalneza.brokstock.presentation.universalitems.TechnicalAnalysisAdapterItem
import com.dalneza.brokstock.utility.formatPercent

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_smart_score_technical_analysis.view.*

class TechnicalAnalysisView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0),
    UniversalListAdapter.Universal<TechnicalAnalysisAdapterItem> {

    // These run before the init block but after the superclass constructor has set context, so
    // each color is resolved once per view.
    private val buyColor = this.context.getColor(R.color.color_buy)
    private val sellColor = this.context.getColor(R.color.color_sell)
    private val whiteColor = this.context.getColor(R.color.colorWhite)

    init {
        inflate(context, R.layout.item_smart_score_technical_analysis, this)
    }

    override fun setData(item: TechnicalAnalysisAdapterItem) {

        // The when is an expression with no else, so it must cover every SmaType case; a new case
        // fails to compile until it gets a color and a label.
        val (recommendationColor, recommendationText) = when (item.model.sma) {
            SmaType.NEUTRAL -> Pair(
                whiteColor,
                context.getString(R.string.smart_score_technical_analysis_neutral)
            )

            SmaType.NEGATIVE -> Pair(
                sellColor,
                context.getString(R.string.smart_score_negative)
            )

            SmaType.POSITIVE -> Pair(
                buyColor,
                context.getString(R.string.smart_score_positive)
            )

        }

        technicalAnalysisDriverTextView.text =
            context.getString(R.string.smart_score_driver, item.ordinal)
        // The mask drops the alpha byte and %06X writes the rest as six hex digits for the markup.
        // For example, 0xFF112233 becomes #112233.
        technicalAnalysisTitleTextView.text =
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.smart_score_technical_analysis_title,
                    String.format("#%06X", recommendationColor and 0xFFFFFF), recommendationText
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // The body always uses the buy color. The percent is formatted from the absolute value and
        // stripped of every whitespace character. A change of exactly zero takes the invested
        // phrase, since BigDecimal comparison ignores scale, so 0.00 >= 0 holds.
        technicalAnalysisBodyTextView.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.smart_score_technical_analysis_body,
                String.format("#%06X", buyColor and 0xFFFFFF),
                item.model.lastYearChangePercent.abs().formatPercent(
                    context, 0, 0, true
                ).filterNot { it.isWhitespace() },
                if (item.model.lastYearChangePercent >= BigDecimal(0)) context.getString(R.string.smart_score_had_invested)
                else context.getString(R.string.smart_score_had_sold),
                item.model.displayTitle
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}
