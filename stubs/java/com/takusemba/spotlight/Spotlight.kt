// Stand-in for the Spotlight library (not served), not the real library: dims the container,
// cuts each target's shape out of the dim and shows the target's overlay, one target at a time.
package com.takusemba.spotlight

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * Unlike the library, this stub does not wait for the fade-in to end before showing the first
 * target: it shows target 0 at once. finishSpotlight also removes the view and calls onEnded
 * straight away, where the library fades the view out first.
 */
class Spotlight private constructor(
    private val spotlightView: SpotlightView,
    private val targets: List<Target>,
    private val duration: Long,
    private val container: ViewGroup,
    private val listener: OnSpotlightListener?
) {
    var currentIndex: Int = NO_POSITION
        private set

    fun start() {
        container.addView(spotlightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        spotlightView.alpha = 0f
        spotlightView.animate().alpha(1f).setDuration(duration).start()
        listener?.onStarted()
        showTarget(0)
    }

    /** Shows the target at [index]; past the last target the spotlight ends. */
    fun showTarget(index: Int) {
        if (index !in targets.indices) {
            finishSpotlight()
            return
        }
        currentIndex = index
        spotlightView.show(targets[index])
    }

    fun finishSpotlight() {
        if (spotlightView.parent == null) return
        currentIndex = NO_POSITION
        container.removeView(spotlightView)
        listener?.onEnded()
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var backgroundColor: Int = Color.BLACK
        private var duration: Long = 1000L
        private var container: ViewGroup? = null
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder = apply { this.backgroundColor = backgroundColor }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight {
            val view = SpotlightView(activity, backgroundColor)
            val parent = container ?: activity.window.decorView as ViewGroup
            return Spotlight(view, targets, duration, parent, listener)
        }
    }

    @SuppressLint("ViewConstructor")
    private class SpotlightView(context: Context, private val dimColor: Int) : FrameLayout(context) {
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private var target: Target? = null
        private var animator: ValueAnimator? = null
        private var value = 0f

        init {
            setWillNotDraw(false)
            // drawing with CLEAR needs its own layer
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isClickable = true
        }

        fun show(next: Target) {
            animator?.cancel()
            removeAllViews()
            target = next
            next.overlay?.let { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
            // A target without a shape gets no hole, and the full dim shows at once. In the
            // library, Target.Builder gives every target a circle shape by default.
            val shape = next.shape ?: run {
                value = 1f
                invalidate()
                return
            }
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = shape.duration
                interpolator = shape.interpolator
                addUpdateListener {
                    value = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawColor(dimColor)
            val current = target ?: return
            current.shape?.draw(canvas, current.anchor, value, holePaint)
        }
    }

    companion object {
        const val NO_POSITION = -1
    }
}
