package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalneza.bcstrade.R
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase
import com.ixvevio.charting.visuals.renderableSeries.hitTest.XySeriesInfo
import java.text.DateFormat
import java.util.Date

/**
 * A custom tooltip which shows the X value as date/time and the Y value with the configured number of digits.
 * Inflated from R.layout.layout_chart_linear_tooltip
 */
class CustomXySeriesTooltip(
    context: Context, attrs: AttributeSet?
) : CustomBaseSeriesTooltip<XySeriesInfo<XyRenderableSeriesBase>>(context, attrs, 0) {

    /**
     * Must be assigned before internalUpdate runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var seriesInfo: XySeriesInfo<XyRenderableSeriesBase>

    /**
     * xValue is cast to Date, so other X types throw ClassCastException.
     */
    private val dateTimeTextView: TextView by lazy { findViewById<TextView>(R.id.tooltip_date_time)!! }

    /**
     * Example: digits 2 and 1.2345 show "1.23"; the default locale decides the decimal separator.
     */
    private val bidValueTextView: TextView by lazy { findViewById<TextView>(R.id.tooltip_bid_value)!! }

    /**
     * Updates the date/time and bid value texts from the current series info
     */
    override fun internalUpdate() {
        // sets text for the date/time
        dateTimeTextView.text = DateFormat.getDateTimeInstance().format(seriesInfo.xValue as Date)

        // sets text for the bid value
        bidValueTextView.text = "%.${digits}f".format(seriesInfo.yValue)
    }
}
