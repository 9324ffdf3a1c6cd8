/*
 * Shows one smart-score item: the score picks one of three tiers, whose single color tints the
 * score label and colors the recommendation title, with matching title and explanation strings.
 * The item's current price is shown in its currency. An optional potential forecast is colored by
 * sign. Taps on smartScoreWhatIsTextView go to the item's callback. The layout is inflated in
 * init, before any setData call, because the synthetic view references look up children of this
 * view.
 */
package com.dalneza.brokstock.utility.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.SmartScoreAdapterItem
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent

import kotlinx.android.synthetic.main.item_symbol_forecast_smart_score.view.*

class SmartScoreView(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet), UniversalListAdapter.Universal<SmartScoreAdapterItem> {

    init {
        // Inflates with this view as root, so the layout's children become children of this
        // ConstraintLayout.
        inflate(context, R.layout.item_symbol_forecast_smart_score, this)
    }

    // Lint flags setting a number's toString as text because it ignores locale, and the score is
    // shown as plain digits.
    @SuppressLint("SetTextI18n")
    override fun setData(item: SmartScoreAdapterItem) {
        val smartScore = item.value
        smartScoreLabelTextView.text = smartScore.score.toString()
        // Each tier branch resolves one color and uses it for both the label tint and the
        // recommendation text. A score outside 1..10, such as 0 or 11, matches no branch, so the
        // tint and both texts stay as they were before this call.
        val recommendationColor: Int
      /*
        1-3 — underperform
        4-7 — neutral
        8-10 — outperform
        */
        when (smartScore.score) {
            in 1..3 -> {

                recommendationColor = this.context.getColor(R.color.smart_score_label_low)
                smartScoreLabelTextView.backgroundTintList =
                    ColorStateList.valueOf(recommendationColor)
                smartScoreRecommendationTextView.text =
                    context.getString(R.string.smart_score_underperform)
                smartScoreRecommendationTextView.setTextColor(recommendationColor)
                smartScoreRecommendationExplainTextView.text =
                    context.getString(R.string.smart_score_underperform_recommendation)
            }

            in 4..7 -> {
                recommendationColor = this.context.getColor(R.color.smart_score_label_neutral)
                smartScoreLabelTextView.backgroundTintList =
                    ColorStateList.valueOf(recommendationColor)
                smartScoreRecommendationTextView.text =
                    context.getString(R.string.smart_score_neutral)
                smartScoreRecommendationTextView.setTextColor(recommendationColor)
                smartScoreRecommendationExplainTextView.text =
                    context.getString(R.string.smart_score_neutral_recommendation)
            }
            in 8..10 -> {
                recommendationColor = this.context.getColor(R.color.smart_score_label_high)
                smartScoreLabelTextView.backgroundTintList =
                    ColorStateList.valueOf(recommendationColor)
                smartScoreRecommendationTextView.text =
                    context.getString(R.string.smart_score_outperform)
                smartScoreRecommendationTextView.setTextColor(recommendationColor)
                smartScoreRecommendationExplainTextView.text =
                    context.getString(R.string.smart_score_outperform_recommendation)
            }


        }


        // let returns the result of setOnClickListener, which is non-null, so the elvis branch
        // runs only when there is no callback. Clearing the listener then drops one left from an
        // earlier bind. The callback receives the whole smart-score value.
        item.onButtonClick?.let {
            smartScoreWhatIsTextView.setOnClickListener { view ->
                it.invoke(item.value)
            }
        } ?: smartScoreWhatIsTextView.setOnClickListener(null)




        smartScorePriceValueTextView.text =
            smartScore.currentPrice.formatAmount(item.value.priceCurrency )
        // The potential group is hidden when there is no forecast, so it never shows text from an
        // earlier bind.
        smartScorePotentialGroup.isGone = smartScore.potentialForecast == null
        smartScore.potentialForecast?.let { potentialForecastVal ->
            smartScorePotentialValueTextView.text = potentialForecastVal.formatPercent(context)
            // Zero counts as a gain: 0 gets the buy color, and only negative values get the sell
            // color.
            if (potentialForecastVal.toDouble() >= 0)
                smartScorePotentialValueTextView.setTextColor(context.getColor(R.color.color_buy))
            else
                smartScorePotentialValueTextView.setTextColor(context.getColor(R.color.color_sell))
        }
    }
}
