/*
 * Supplies a fixed number of evenly spaced major ticks for one numeric Y axis. A single array of
 * that size is allocated once, and each update overwrites its values in place from the axis's
 * visible range.
 */
package com.dalneza.brokstock.utility.ixvevio

import com.ixvevio.charting.numerics.tickProviders.AxisTicks
import com.ixvevio.charting.numerics.tickProviders.ITickProvider
import com.ixvevio.charting.visuals.axes.IAxisCore
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.core.IServiceContainer

class YAxisTickProvider(private val yAxis: NumericAxis, private val size: Int) : ITickProvider {

    private var attached = false

    private val axisTicks = AxisTicks()

    override fun attachTo(container: IServiceContainer) {
        val parent = container.getService(IAxisCore::class.java)
        attached = parent == yAxis
    }

    override fun detach() {
        attached = false
    }

    override fun isAttached(): Boolean {
        return attached
    }


    override fun getTicks(): AxisTicks {
        return axisTicks
    }

    // Spreads the ticks evenly inside the visible range, excluding its edges
    override fun update() {
        val ticks = axisTicks.majorTicks
        val min = yAxis.visibleRange.min
        val max = yAxis.visibleRange.max
        val count = size
        // The range is split into count + 1 gaps so neither edge gets a tick; min 0, max 10 and 4
        // ticks give 2, 4, 6, 8.
        val interval = (max.toDouble() - min.toDouble()) / (count + 1)
        var value: Double
        for (i in 0 until count) {
            value = min.toDouble() + interval * (i + 1)
            ticks[i] = value
        }
    }

    init {
        // Runs after axisTicks is created; update writes into these slots rather than adding new
        // ones.
        axisTicks.majorTicks.add(DoubleArray(size))
    }
}
