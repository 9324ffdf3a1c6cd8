/*
 * Click handler for a skip control: it logs the click, runs the skip callback, then finishes the
 * spotlight.
 */
package com.dalneza.brokstock.presentation.spotlight

import android.view.View

import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target

import timber.log.Timber

class SkipClickListener constructor(
    screen: SpotlightScreen,
    target: Target,
    index: Int,
    val spotlight: Spotlight,
    listener: SpotlightListener,
    val targets: List<Target>,
    val flow: List<SpotlightScreen>,
    val onSkipCallback: () -> Unit,
    val onFinishCallback: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        Timber.d("spotlight skip clicked")
        // The skip callback runs before finishSpotlight here, the reverse of the order used in
        // OverlayGestureDetector.
        onSkipCallback.invoke()
        spotlight.finishSpotlight()
    }
}
