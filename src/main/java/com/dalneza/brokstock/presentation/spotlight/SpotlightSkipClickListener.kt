package com.dalneza.brokstock.presentation.spotlight

import android.view.View
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target

/**
 * The skip button of a spotlight overlay (shown on every target but the last): runs [onSkip] and
 * ends the spotlight, so the remaining targets are not shown.
 */
class SpotlightSkipClickListener(
    private val screen: SpotlightScreen,
    private val target: Target,
    private val index: Int,
    private val spotlight: Spotlight,
    private val spotlightListener: SpotlightListener,
    private val targets: List<Target>,
    private val screens: List<SpotlightScreen>,
    private val onSkip: () -> Unit,
    private val onFinish: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        onSkip()
        spotlight.finishSpotlight()
    }
}
