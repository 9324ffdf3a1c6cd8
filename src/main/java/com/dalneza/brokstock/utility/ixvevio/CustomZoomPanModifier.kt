/*
 * Pans the chart's X axis when the user drags or flings, and refits the Y axis to the visible data
 * after every step. A drag scrolls the axis directly from the gesture distance. A fling starts an
 * Android Scroller, applies its first step at once, and then advances it on each render callback
 * until the scroller finishes. The modifier keeps state between calls: flingScrollerStartX holds
 * the last X already applied, clipModeX is chosen per gesture, and isInSourceBounds is set in
 * onDown and gates the later gesture callbacks.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import com.ixvevio.charting.ClipMode
import com.ixvevio.charting.ClipModeTarget
import com.ixvevio.charting.modifiers.GestureModifierBase
import com.ixvevio.charting.visuals.rendering.RenderedMessage
import com.ixvevio.core.IServiceContainer
import com.ixvevio.core.utility.Dispatcher
import timber.log.Timber
import kotlin.math.roundToInt

class CustomZoomPanModifier : GestureModifierBase() {

    /**
     * Animates the Y axis to its data extents over 500 ms; onFling removes any queued run of it
     * from the main handler before a fling starts.
     */
    private val zoomExtentsYRunnable = Runnable {
        parentSurface?.animateZoomExtentsY(500)
    }

    private var scroller: Scroller? = null
    /**
     * Last scroller X already applied to the axis; each step scrolls by the gap between it and the
     * new currX, then stores currX.
     */
    private var flingScrollerStartX = 0
    private var isInSourceBounds = false

    override fun attachTo(container: IServiceContainer?) {
        super.attachTo(container)
        // Uses the parent surface's context, so it is built after super.attachTo; while it is
        // null, fling and render handling return early.
        scroller = Scroller(parentSurface.context, DecelerateInterpolator(0.5f))
    }

    override fun detach() {
        super.detach()
        scroller = null
    }

    private val clipModeTargetX = ClipModeTarget.MaximumRange
    private var clipModeX = ClipMode.ClipAtMax

    override fun onDown(event: MotionEvent): Boolean {
        // A new touch stops any running fling and restores clipping at the maximum, undoing a None
        // mode left by an earlier fling.
        clipModeX = ClipMode.ClipAtMax
        scroller?.forceFinished(true)
        isInSourceBounds = parentSurface != null
        return isInSourceBounds
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        var isConsumed = false
        if (isInSourceBounds) {
            val scroller = scroller ?: return isConsumed
            // A fling with velocityX >= 0 turns clipping off; one with negative velocity clips at
            // the maximum range.
            clipModeX = if (velocityX >= 0) ClipMode.None else ClipMode.ClipAtMax

            Dispatcher.mainHandler.removeCallbacks(zoomExtentsYRunnable)

            // Bounds are unlimited, so the fling ends only when its velocity decays, shaped by the
            // decelerate interpolator.
            scroller.fling(
                e1!!.x.roundToInt(), e1.y.roundToInt(),
                velocityX.roundToInt(), velocityY.roundToInt(),
                Int.MIN_VALUE, Int.MAX_VALUE,
                Int.MIN_VALUE, Int.MAX_VALUE
            )

            // The first step is applied here; later steps come from onRenderSurfaceRendered, which
            // keeps advancing the scroller after renders until computeScrollOffset returns false.
            if (scroller.computeScrollOffset()) {
                flingScrollerStartX = scroller.startX
                scroll((flingScrollerStartX - scroller.currX).toFloat())
                flingScrollerStartX = scroller.currX
                Timber.tag("ixvevio_anim").d("ixvevio anim fling [consumed]")
                isConsumed = true
            } else {
                Timber.tag("ixvevio_anim").d("ixvevio anim fling [not consumed]")
            }
        }
        return isConsumed
    }

    override fun onRenderSurfaceRendered(message: RenderedMessage?) {
        val scroller = scroller ?: return
        if (!scroller.computeScrollOffset())
            return

        Timber.tag("ixvevio_anim").d("ixvevio anim scroll onRenderSurfaceRendered message=${message}")
        // For example, previous X 100 and currX 130 give -30, and scroll passes +30 to the axis,
        // the same sign rule as onScroll's distance.
        scroll((flingScrollerStartX - scroller.currX).toFloat())
        flingScrollerStartX = scroller.currX
    }

    override fun onScroll(event: MotionEvent?, event1: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (isInSourceBounds) {
            Timber.tag("ixvevio_anim").d("ixvevio anim scroll onScroll")
            scroll(distanceX)
            (parentSurface as View).parent.requestDisallowInterceptTouchEvent(true)
            return true
        }
        return false
    }

    fun scroll(xDelta: Float) {
        Timber.tag("ixvevio_anim").d("ixvevio anim scroll xDelta=${xDelta}")
        // The axis scroll and the Y fit are made while updates are suspended, so they take effect
        // together when the suspender is disposed.
        val suspender = parentSurface.suspendUpdates()
        // Gesture distance is the old minus the new position, so it is negated to move the axis
        // with the finger.
        xAxis.scroll(-xDelta, clipModeX, clipModeTargetX)
        parentSurface.zoomExtentsY()
        suspender.dispose()
    }
}
