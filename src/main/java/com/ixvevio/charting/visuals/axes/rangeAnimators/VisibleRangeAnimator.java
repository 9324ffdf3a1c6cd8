/*
 * Animates an axis's visible range from its current bounds to a target over a given duration.
 * attachTo fetches the axis from the service container and must run before animate, which
 * otherwise returns without doing anything. animate snapshots start and end bounds as doubles and
 * starts one shared 0-to-1 ValueAnimator; each frame writes interpolated bounds into the axis's
 * visible range, and the end callback writes the exact target with setMinMaxDoubleForced. The
 * animating flag follows the start, end and cancel callbacks.
 */
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;

public class VisibleRangeAnimator implements
		ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener, IVisibleRangeAnimator {

	public IAxisCore axis;

	public double startMin, startMax;
	public double endMin, endMax;

	public boolean attached;
	public boolean animating;

	/**
	 * Drives only a fraction from 0 to 1; the data bounds come from startMin/startMax and
	 * endMin/endMax.
	 */
	public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

	public VisibleRangeAnimator() {
		animator.addUpdateListener(this);
		animator.addListener(this);
	}

	@Override
	public void onAnimationStart(Animator animation) {
		animating = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Android reports onAnimationCancel before onAnimationEnd, so a cancelled animation also
		// reaches this line and snaps to endMin/endMax.
		animating = false;
		axis.getVisibleRange().setMinMaxDoubleForced(endMin, endMax);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		animating = false;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animated fraction has already passed through the animator's interpolator, so bounds
		// move linearly in this fraction, not necessarily linearly in time.
		float valueAnimationValue = animation.getAnimatedFraction();

		// interpolate linearly between the start and end ranges
		double minDelta = endMin - startMin;
		// Example: start 0 to 10, end 20 to 40 and fraction 0.5 give min 0 + 20 * 0.5 = 10 and max
		// 10 + 30 * 0.5 = 25.
		double minValue = startMin + minDelta * valueAnimationValue;

		double maxDelta = endMax - startMax;
		double maxValue = startMax + maxDelta * valueAnimationValue;

		axis.getVisibleRange().setMinMaxDouble(minValue, maxValue);
	}

	@Override
	public void animate(IRange range, long duration) {
		if (!attached)
			return;

		// Starts from what the axis shows now, so a call made mid-animation continues from the
		// partly animated bounds.
		IRange currentRange = axis.getVisibleRange();
		this.startMin = currentRange.getMinAsDouble();
		this.startMax = currentRange.getMaxAsDouble();

		this.endMin = range.getMinAsDouble();
		this.endMax = range.getMaxAsDouble();

		animator.setDuration(duration);
		animator.start();
	}

	@Override
	public final boolean isAnimating() {
		return this.animating;
	}

	@Override
	public final boolean isAttached() {
		return this.attached;
	}

    @Override
	public void attachTo(IServiceContainer serviceContainer) {
		this.axis = serviceContainer.getService(IAxisCore.class);
		this.attached = true;
	}

	@Override
	public void detach() {
		// Cancelled before the axis is cleared, because the cancel and end callbacks still read
		// the axis.
		animator.cancel();
		this.axis = null;
		this.attached = false;
	}

	@Override
	public void cancelAnimation() {
		animator.cancel();
	}
}
