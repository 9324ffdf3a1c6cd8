/*
 * Tracks the rollover touch point for CustomRolloverModifier through one slice and forwards each
 * position to a CustomRolloverDrawableBehavior, which draws the crosshair. Begin and move events
 * store the point in the slice and in lastUpdatePoint, call updatePoint, then pass the slice
 * coordinate to the drawable. The end event keeps the last point but clears the slices and the
 * drawable.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.graphics.PointF

import com.ixvevio.charting.modifiers.IChartModifier
import com.ixvevio.charting.modifiers.IChartModifierCore
import com.ixvevio.charting.modifiers.behaviors.DrawableBehavior
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior
import com.ixvevio.charting.modifiers.behaviors.Slice
import com.ixvevio.core.IServiceContainer

class CustomRolloverBehavior(context: Context)
    : CustomVerticalSliceBehaviorBase<CustomRolloverModifier>(CustomRolloverModifier::class.java) {

    private val slice: Slice = Slice(this)
    private val drawable: DrawableBehavior<CustomRolloverModifier> = CustomRolloverDrawableBehavior(context)

    /**
     * The single slice is registered once; later updates change its coordinate rather than adding
     * new slices.
     */
    init {
        slices.add(slice)
    }

    override fun attachTo(services: IServiceContainer) {
        // Attaches the drawable to the chart modifier found in the service container before this
        // behavior attaches itself.
        ModifierBehavior.attachTo(drawable, services.getService(IChartModifier::class.java) as IChartModifierCore, true)
        super.attachTo(services)
    }

    override fun clear() {
        resetLastUpdatePoint()
        clearSlices()
        drawable.clear()
    }

    override fun detach() {
        super.detach()
        drawable.detach()
    }

    override fun onBeginUpdate(point: PointF, canExecutePropertyChanges: Boolean) {
        slice.xyCoordinate.set(point)
        lastUpdatePoint.set(point)
        updatePoint(point)
        drawable.onBeginUpdate(slice.xyCoordinate, canExecutePropertyChanges)
    }

    override fun onEndUpdate(point: PointF, canExecutePropertyChanges: Boolean) {
        lastUpdatePoint.set(point)
        clearSlices()
        drawable.clear()
    }

    override fun onUpdate(point: PointF, canExecutePropertyChanges: Boolean) {
        slice.xyCoordinate.set(point)
        lastUpdatePoint.set(point)
        updatePoint(point)
        drawable.onUpdate(slice.xyCoordinate, canExecutePropertyChanges)
    }

}
