/*
 * Draws the rollover line on the overlay, but only while the modifier's rollover is enabled.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Path;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.axes.IAxis;

public class RolloverVerticalLineDrawableBehavior<T extends RolloverModifier> extends DrawableBehavior<T> {

	public final Path path = new Path();

	public RolloverVerticalLineDrawableBehavior(Class<T> cls) {
		super(cls);
	}

	@Override
	public void onDrawOverlay(Canvas canvas) {
		if (!isLastPointValid()) return;

		final RolloverModifier rolloverModifier = modifier;
		final IAxis xAxis = rolloverModifier.getXAxis();
		// A horizontal X axis gets a vertical line at the point's x spanning the canvas height. A
		// vertical or missing X axis gets a horizontal line at y spanning the width.
		final boolean isHorizontal = xAxis != null && xAxis.isHorizontalAxis();

		if (rolloverModifier.rolloverEnabled) {

			if (isHorizontal) {
				path.moveTo(lastUpdatePoint.x, 0);
				path.lineTo(lastUpdatePoint.x, canvas.getHeight());
			} else {
				path.moveTo(0, lastUpdatePoint.y);
				path.lineTo(canvas.getWidth(), lastUpdatePoint.y);
			}

			canvas.drawPath(path, rolloverModifier.linePaint);
			path.rewind();
		}
	}
}
