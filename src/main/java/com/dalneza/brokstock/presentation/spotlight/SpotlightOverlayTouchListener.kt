package com.dalneza.brokstock.presentation.spotlight

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Hands every touch on a spotlight overlay to its gesture detector and consumes it, so nothing
 * under the dimmed overlay is touched.
 */
class SpotlightOverlayTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
