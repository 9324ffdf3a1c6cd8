/*
 * When run, posts a UI-thread step that refreshes the x label provider, moves the x-axis to the
 * bars nearest dateMin and dateMax, then refits the y-axis; unlike tryToRestorePosition, it
 * applies the two positions as they are.
 */
package com.dalneza.brokstock.utility.ixvevio

import com.ixvevio.core.utility.Dispatcher
import com.ixvevio.data.model.DoubleRange
import timber.log.Timber
import java.util.Date

class RestorePositionRunnable(
	private val surface: CustomIxveVioSurface,
	private val dateMin: Date,
	private val dateMax: Date
) : Runnable {
	override fun run() {
		Dispatcher.postOnUiThread {
			with(surface) {
				xAxisLabelProviderInner.update()
				xAxis.visibleRange = DoubleRange(
					transformDateToPosition(dateMin).toDouble(),
					transformDateToPosition(dateMax).toDouble()
				)
				Timber.tag("ixvevio").d("visibleRange SET (from tryToRestorePosition) [$dateMin, $dateMax]\nrange: ${xAxis.visibleRange.toDescString()}")
				zoomExtentsY()
			}
		}
	}
}
