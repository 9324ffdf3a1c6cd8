// Stand-in for the Spotlight library (not served), not the real library: one highlighted point,
// its hole shape and the view shown over the dimmed screen.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Shape

class Target(val anchor: PointF, val shape: Shape?, val overlay: View?) {

    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape? = null
        private var overlay: View? = null

        fun setAnchor(anchor: PointF): Builder = apply { this.anchor = anchor }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(anchor, shape, overlay)
    }
}
