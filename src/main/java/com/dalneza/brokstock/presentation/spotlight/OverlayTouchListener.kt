/*
 * Feeds every touch on the overlay view into the GestureDetector and returns whether it consumed
 * the event.
 */
package com.dalneza.brokstock.presentation.spotlight

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class OverlayTouchListener constructor(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent) = detector.onTouchEvent(event)
}
