package com.dalneza.brokstock.presentation.spotlight

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import com.takusemba.spotlight.Spotlight

/**
 * Taps on a spotlight overlay: a tap inside the highlighted circle (anchor and radius in the
 * overlay's coordinates) runs [onTargetTap] and moves to the next target (past the last one the
 * spotlight ends); a tap outside it runs [onTap] and ends the spotlight.
 */
class SpotlightGestureDetectorListener(
    private val anchor: PointF,
    private val radius: Float,
    private val spotlight: Spotlight,
    private val onTap: () -> Unit,
    private val onTargetTap: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (PointF.length(e.x - anchor.x, e.y - anchor.y) <= radius) {
            onTargetTap()
            spotlight.showTarget(spotlight.currentIndex + 1)
        } else {
            onTap()
            spotlight.finishSpotlight()
        }
        return true
    }
}
