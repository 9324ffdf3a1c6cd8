/*
 * Draws Y-axis tick values in a separate TicksLabelView rather than through the chart. Every
 * format method returns an empty string, and getFormattedTickLabels returns a list that is never
 * filled, so the chart itself draws no Y labels. update copies the axis's current major ticks,
 * then on the UI thread resizes the view's labels list to match and writes each tick with
 * valueDigits decimals.
 */
package com.dalneza.brokstock.utility.ixvevio

import com.ixvevio.charting.numerics.labelProviders.ILabelProvider
import com.ixvevio.charting.visuals.axes.IAxisCore
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.core.IServiceContainer
import com.ixvevio.core.utility.Dispatcher
import java.util.ArrayList
import kotlin.math.abs

class YAxisLabelProvider(
    private val yAxis: NumericAxis,
    private val ticksLabelView: TicksLabelView,
    var valueDigits: Int
) : ILabelProvider {

    private var attached = false

    private val dummyLabels = ArrayList<CharSequence>()

    override fun formatCursorLabel(value: Double): CharSequence {
        return ""
    }

    override fun getFormattedTickLabels(): MutableList<CharSequence> {
        return dummyLabels
    }

    override fun attachTo(container: IServiceContainer) {
        val parent = container.getService(IAxisCore::class.java)
        // Counts as attached only when the container's axis is the same yAxis instance passed in.
        attached = parent == yAxis
    }

    override fun detach() {
        attached = false
    }

    override fun isAttached(): Boolean
    {
        return attached
    }

    override fun formatLabel(value: Double): CharSequence {
        return  ""
    }

    override fun formatCursorLabel(value: Comparable<*>?): CharSequence {
        return ""
    }

    override fun formatLabel(value: Comparable<*>?): CharSequence {
        return ""
    }


    override fun update() {
        // Copied so the later UI-thread block works on the ticks as they were at this call.
        val ticks = yAxis.tickProvider.ticks.majorTicks.itemsArray.copyOf()

        // onDraw reads the labels list, so it is only changed on the UI thread
        Dispatcher.runOnUiThread {
        // Keep one label per tick before filling in the values
        val howMuch = ticks.size - ticksLabelView.labels.size
        when {
            howMuch > 0 ->
            {
                (ticksLabelView.labels).addAll(ArrayList<String>(howMuch).apply {
                    repeat(howMuch) {
                        add("")
                    }
                })
            }
            howMuch < 0 ->
            {
                // Extra labels are dropped from the front; 5 labels and 3 ticks removes the first
                // two.
                repeat(abs(howMuch)) {
                    if ((ticksLabelView.labels).isNotEmpty())
                        (ticksLabelView.labels).removeAt(0)
                }
            }
        }

        // With valueDigits 2, a tick of 101.456 becomes "101.46" in the default locale.
        ticks.forEachIndexed { index, t ->
            (ticksLabelView.labels)[index] = "%.${valueDigits}f".format(t)
        }
        // Redraw once the labels are in place.
        ticksLabelView.postInvalidate()
        }
    }
}
