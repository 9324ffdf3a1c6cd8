/*
 * Fills an OHLC tooltip's date text view and its open, high, low and close text views from
 * seriesInfo each time the base class calls internalUpdate.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.dalneza.bcstrade.R
import com.ixvevio.charting.visuals.renderableSeries.hitTest.OhlcSeriesInfo

import java.util.Date

class CustomOhlcSeriesTooltip(
    context: Context,
    attrs: AttributeSet?
) : CustomBaseSeriesTooltip<OhlcSeriesInfo>(context, attrs) {

    override lateinit var seriesInfo: OhlcSeriesInfo

    /**
     * Each view is looked up on first use and asserted non-null, so a layout missing any of these
     * ids fails with a NullPointerException at the first update.
     */
    private val dateTimeTextView: TextView by lazy { findViewById<TextView>(R.id.chart_tooltip_date)!! }

    private val openValueTextView: TextView by lazy { findViewById<TextView>(R.id.chart_tooltip_open_value)!! }

    private val highValueTextView: TextView by lazy { findViewById<TextView>(R.id.chart_tooltip_high_value)!! }

    private val lowValueTextView: TextView by lazy { findViewById<TextView>(R.id.chart_tooltip_low_value)!! }

    private val closeValueTextView: TextView by lazy { findViewById<TextView>(R.id.chart_tooltip_close_value)!! }

    override fun internalUpdate() {
        val dateTime = java.text.DateFormat.getDateTimeInstance()
        // xValue must be a Date; any other x type makes this cast throw.
        dateTimeTextView.text = dateTime.format(seriesInfo.xValue as Date)

        // With digits at 2 the pattern is %.2f, so an open value of 101.456 is shown as 101.46 in
        // the default locale.
        val format = "%.${digits}f"

        openValueTextView.text = format.format(seriesInfo.openValue)
        highValueTextView.text = format.format(seriesInfo.highValue)
        lowValueTextView.text = format.format(seriesInfo.lowValue)
        closeValueTextView.text = format.format(seriesInfo.closeValue)
    }

}
