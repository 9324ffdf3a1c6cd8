/*
 * Spotlight lifecycle listener that uses the back button to finish a running spotlight. onStarted
 * registers a back callback with the activity, and onEnded disables it, removes it and clears
 * spotlight. The caller assigns spotlight; while it is null, the first back press is consumed with
 * no effect.
 */
package com.dalneza.brokstock.presentation.spotlight

import android.annotation.SuppressLint

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight

class SpotlightListener(private val activity: ComponentActivity) : OnSpotlightListener {
    @SuppressLint("StaticFieldLeak")
    var spotlight: Spotlight? = null
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            spotlight?.finishSpotlight()
            // Disabling after the first press lets later back presses reach other handlers.
            isEnabled = false
        }
    }

    override fun onStarted() {
        activity.onBackPressedDispatcher.addCallback(callback)
    }

    override fun onEnded() {
        callback.isEnabled = false
        callback.remove()
        spotlight = null
    }
}
