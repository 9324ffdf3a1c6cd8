/*
 * Turns category-axis indices of a trade chart into time labels. Both formatLabel and
 * updateTickLabels map an index to a Date through transformIndexToDateInner, reading the x values
 * of the attached surface's data series. Indices past the last bar are projected forward by
 * timeFrameMillis. Both methods hold rLock, which also guards the tick-label cache, so tick labels
 * are only rebuilt when a hash of the ticks, the series and the settings changes.
 */
package com.dalneza.brokstock.utility.ixvevio

import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.core.model.DoubleValues
import com.ixvevio.data.model.ISmartList
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class XAxisLabelProvider : TradeChartAxisLabelProvider() {

    /**
     * Resolved lazily on first use, so the axis must be attached before any label is formatted.
     * The casts require a CategoryDateAxis on a CustomIxveVioSurface.
     */
    private val surface by lazy {  (axis as CategoryDateAxis).ixveVioSurface as CustomIxveVioSurface }

    /**
     * Spacing between bars, used only to project dates past the last bar; changing it changes the
     * cache key.
     */
    var timeFrameMillis: Long = ChartTimeFrameModel.ONE_MINUTE.millis

    var dateFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    var bottomFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM)

    /**
     * Hash of the inputs that produced cachedLabelsList; zero until the first updateTickLabels
     * call.
     */
    private var cachedLabelsHash = 0
    private var cachedLabelsList: Array<CharSequence> = arrayOf()

    private var rLock = ReentrantLock()

    override fun formatLabel(fValue: Double): CharSequence {
        var sequence: CharSequence? = null
        rLock.withLock {
            val index = fValue.toInt()
            val date = if (index < 0) null else transformIndexToDateInner(surface.dataSeries.xValues, index)
            if (date != null) {
                sequence = dateFormatter.format(date)
            }
        }
        // Negative indices and an empty series give no date, so the base provider's label is used
        // instead.
        return sequence ?: super.formatLabel(fValue)
    }

    // Indices past the last point are extrapolated using the current time frame
    fun transformIndexToDateInner(xValues: ISmartList<Date>, index: Int): Date? {
        return if (index >= xValues.size) {
            val size = xValues.size
            if (size > 0) {
                val lastTime = xValues.last().time
                // With 10 points, last time T and index 12, this gives T + 3 * timeFrameMillis;
                // index 10, the first past the end, gives T + 1 frame.
                val dateTime = lastTime + ((index - size + 1) * timeFrameMillis)
                Date(dateTime)
            } else {
                null
            }
        } else {
            xValues[index]
        }
    }

    override fun updateTickLabels(labels: MutableList<CharSequence>, ticks: DoubleValues) {
        rLock.withLock {
            val xCoords = ticks.itemsArray
            val xValues = surface.dataSeries.xValues
            val size = xValues.size
            // The cache key combines the tick positions, the data series, the time frame and the formatter.
            val currentTicsHash = arrayOf<Any?>(
                xCoords.contentHashCode(),
                System.identityHashCode(xValues),
                size,
                if (size > 0) xValues[0].time else 0L,
                if (size > 0) xValues[size - 1].time else 0L,
                timeFrameMillis,
                System.identityHashCode(dateFormatter)
            ).contentHashCode()
            if (cachedLabelsHash != currentTicsHash) {
                cachedLabelsHash = currentTicsHash
                for (tic in xCoords) {
                    // Only positive ticks are labelled, and a tick with no date adds nothing, so
                    // the labels list can be shorter than the ticks.
                    if (tic > 0) {
                        val index = tic.toInt()
                        val date = transformIndexToDateInner(xValues, index)
                        if (date != null) {
                            val formattedDate = dateFormatter.format(date)
                            labels.add(formattedDate)
                        }
                    }
                }
                // Snapshot of the labels list as filled here, replayed on later calls with the
                // same hash.
                cachedLabelsList = labels.toTypedArray()
            } else {
                labels.addAll(cachedLabelsList)
            }
        }
    }
}
