/*
 * Gesture listener for the spotlight overlay. A press inside the circle finishes the whole
 * spotlight and then runs the skip callback. A tap outside the circle advances to the next target
 * and runs the click callback.
 */
package com.dalneza.brokstock.presentation.spotlight

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent

import com.takusemba.spotlight.Spotlight

class OverlayGestureDetector constructor(
    private val anchor: PointF,
    private val circleRadius: Float,
    private val spotlight: Spotlight,
    private val onSkipCallback: () -> Unit,
    private val onClickCallback: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        val dX = e.x - anchor.x
        val dY = e.y - anchor.y
        // Compares squared values to avoid a square root. For example, a touch 30 and 40 px from
        // the anchor gives 2500, which is inside a 60 px radius (3600).
        val distanceSquared: Float = dX * dX + dY * dY
        val radiusSquared: Float = circleRadius * circleRadius
        return if (distanceSquared < radiusSquared) {
            spotlight.finishSpotlight()
            onSkipCallback.invoke()
            // False passes back through OverlayTouchListener as an unconsumed ACTION_DOWN. The
            // view then gets no more events for this gesture, so onSingleTapUp is not reached.
            false
        } else {
            true
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Requests the target that follows the current index.
        spotlight.showTarget(spotlight.currentIndex + 1)
        onClickCallback.invoke()
        return true
    }
}
