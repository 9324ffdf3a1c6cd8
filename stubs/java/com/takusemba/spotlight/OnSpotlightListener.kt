// Stand-in for the Spotlight library (not served), not the real library: told when the spotlight
// is shown and when it is gone.
package com.takusemba.spotlight

interface OnSpotlightListener {
    fun onStarted()

    fun onEnded()
}
