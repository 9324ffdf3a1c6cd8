/*
 * Animates a chart axis's visible range from its current values to a new range using a
 * ValueAnimator that runs from 0 to 1. animate records the starting min and max and the deltas to
 * the target, and each onAnimationUpdate sets the range to the start plus delta times the
 * fraction. A request that arrives mid-run is either queued in destinationRange_, which
 * onAnimationEnd replays, or ends or cancels the current run, depending on overlap and duration.
 * Without an IAxisCore from attachTo, animate starts nothing.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import com.ixvevio.charting.visuals.axes.IAxisCore
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator
import com.ixvevio.core.IServiceContainer
import com.ixvevio.data.model.IRange
import timber.log.Timber

class CustomVisibleRangeAnimator : IVisibleRangeAnimator, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private val animator = ValueAnimator.ofFloat(0.0f, 1.0f)

    private var axis: IAxisCore? = null
    private var destinationRange_: IRange<*>? = null

    /**
     * Start values and distances of the current run; axisMin + deltaMin and axisMax + deltaMax are
     * its target min and max.
     */
    @Volatile private var axisMin: Double = 0.0
    @Volatile private var axisMax: Double = 0.0
    @Volatile private var deltaMin: Double = 0.0
    @Volatile private var deltaMax: Double = 0.0

    private val defaultInterpolator = PathInterpolator(0.65f, 0.0f, 0.35f, 1.0f)
    private val cancelInterpolator = PathInterpolator(0f, 0.35f, 0.35f, 1.0f)

    private var isAnimating_: Boolean = false

    init {
        animator.run {
            addUpdateListener(this@CustomVisibleRangeAnimator)
            addListener(this@CustomVisibleRangeAnimator)
        }
    }

    override fun attachTo(services: IServiceContainer?) {
        val newAxis = services?.getService<IAxisCore>(IAxisCore::class.java)
        axis = newAxis
    }

    override fun detach() {
        axis = null
    }

    override fun animate(newRange: IRange<*>?, duration: Long) {
        Timber.tag("ixvevio_anim").d("ixvevio anim animate to=$newRange")

        if (animator.isRunning) {
            // If the running target does not overlap the new range, the run ends at once and any
            // queued target is dropped. Example: target 10..20 and new range 25..30 give 20 <= 25,
            // so it ends. The cancel interpolator then stays in force for the run started below.
            if (axisMin + deltaMin >= newRange?.maxAsDouble!! || axisMax + deltaMax <= newRange.minAsDouble) {
                destinationRange_ = null
                animator.end()
                animator.interpolator = cancelInterpolator
            } else {
                // Any other duration queues the range for onAnimationEnd to replay; a duration of
                // 800 cancels the run and restarts it from the current visible range.
                if (duration != 800L) {
                    destinationRange_ = newRange
                    return
                } else {
                    animator.cancel()
                }
            }
        } else {
            if (animator.interpolator != defaultInterpolator) {
                animator.interpolator = defaultInterpolator
            }
        }

        // Starts from the range the axis shows now. Example: visible 0..100 and new range 50..150
        // give deltas of 50 and 50, so at fraction 0.5 the range is 25..125.
        axis?.let {
            axisMin = it.visibleRange.minAsDouble
            axisMax = it.visibleRange.maxAsDouble

            val newAxisMin = newRange?.minAsDouble
            val newAxisMax = newRange?.maxAsDouble

            deltaMin = newAxisMin!! - axisMin
            deltaMax = newAxisMax!! - axisMax

            animator.setDuration(duration)
            animator.start()
        }
    }

    override fun isAnimating(): Boolean {
        return isAnimating_
    }

    override fun cancelAnimation() {

    }

    override fun isAttached(): Boolean {
        return axis != null
    }

    override fun onAnimationEnd(animation: Animator) {
        isAnimating_ = false
        // A queued target is animated with the same duration; onAnimationStart clears it, so it is
        // replayed once.
        destinationRange_?.let {
            animate(it, animator.duration)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {
        isAnimating_ = false
    }

    override fun onAnimationStart(animation: Animator) {
        destinationRange_ = null
        isAnimating_ = true
    }

    /*
    Accepts animation progress
     */
    override fun onAnimationUpdate(anim: ValueAnimator) {
        axis?.visibleRange?.setMinMaxDouble(
            axisMin + deltaMin * anim.animatedFraction,
            axisMax + deltaMax * anim.animatedFraction
        )
    }
}
