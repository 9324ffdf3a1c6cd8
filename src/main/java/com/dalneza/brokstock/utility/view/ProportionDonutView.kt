/*
 * List row showing a portfolio's total value and a donut chart of its proportions. setData writes
 * the formatted total, the proportion count with a plural label, and one arc per proportion. It
 * also stores a callback in item.update that redraws only the total text. Because the callback
 * reads item.value when it runs, it shows the value current at that time.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.PortfolioAnalysisDonutAdapterItem
import com.dalneza.brokstock.utility.formatAmount

class ProportionDonutView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), UniversalListAdapter.Universal<PortfolioAnalysisDonutAdapterItem> {

    init {
        ViewGroup.inflate(context, R.layout.proportion_donut_item, this)
    }

    override fun setData(item: PortfolioAnalysisDonutAdapterItem) {
        findViewById<TextView>(R.id.totalValueTextView).text = item.value.formatAmount(item.currency)
        findViewById<TextView>(R.id.donutTitle).text = item.proportions.size.toString()
        findViewById<TextView>(R.id.donutSubtitle).text = resources.getQuantityString(
            R.plurals.units,
            item.proportions.size,
            item.proportions.size
        )
        // toInt truncates, so a proportion of 12.9 draws as 12; each arc gets the same color for
        // both of its color arguments.
        findViewById<DonutView>(R.id.donutDonutView).drawCircle(
            item.proportions.map {
                DonutView.ArcPoint(
                    it.proportion.toInt(),
                    it.color,
                    it.color
                )
            }
        )
        item.update = {
            findViewById<TextView>(R.id.totalValueTextView).text =
                item.value.formatAmount(item.currency)
        }
    }
}
