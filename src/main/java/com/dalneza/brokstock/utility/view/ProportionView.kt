/*
 * Row showing one position's share of a portfolio: a bar whose width follows the share, the
 * position name with its icon tinted in the item's color, and the share as percent text.
 * item.proportion is treated as a percentage, so 100 fills the bar's full constraint width.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.PortfolioAnalysisModel
import com.dalneza.brokstock.utility.formatPercent

class ProportionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), UniversalListAdapter.Universal<PortfolioAnalysisModel> {

    init {
        ViewGroup.inflate(context, R.layout.proportion_item, this)
    }

    override fun setData(item: PortfolioAnalysisModel) {
        val layoutParams = findViewById<View>(R.id.progressView).layoutParams as ConstraintLayout.LayoutParams
        // E.g. a proportion of 25 gives 0.25, a quarter of the width the constraints allow.
        layoutParams.matchConstraintPercentWidth = item.proportion.toFloat() / 100

        findViewById<TextView>(R.id.positionNameTextView).text = item.title
        findViewById<TextView>(R.id.positionNameTextView).compoundDrawables.forEach {
            // SRC_IN keeps each drawable's shape but fills it with item.color; absent sides are
            // null and are skipped.
            it?.colorFilter = PorterDuffColorFilter(item.color, PorterDuff.Mode.SRC_IN)
        }
        // Shares strictly between 0 and 0.01, such as 0.004, show the fixed min_percent string; 0
        // and 0.01 themselves go through formatPercent.
        if (item.proportion > 0 && item.proportion < 0.01) {
            findViewById<TextView>(R.id.positionPercentTextView).setText(R.string.min_percent)
        } else {
            findViewById<TextView>(R.id.positionPercentTextView).text = item.proportion.formatPercent(context)
        }
    }
}
