/*
 * Draws a small X-shaped marker at the last touch point on the overlay. Its half-size is 5
 * device-independent pixels, converted to pixels once the display metrics are available at attach.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;

public class CrossDrawableBehavior<T extends IChartModifierCore> extends DrawableBehavior<T> {
	public final Path path = new Path();
	public final Paint tooltipPointMarkerPaint = new Paint();

	public float halfSize;

	public CrossDrawableBehavior(Class<T> cls) {
		super(cls);
	}

	@Override
	public void attachTo(IServiceContainer services) {
		super.attachTo(services);

		final IDisplayMetricsTransformer metricsTransformer = services.getService(IDisplayMetricsTransformer.class);
		halfSize = metricsTransformer.transformFromDeviceIndependentPixels(5f);
	}

	@Override
	public void onDrawOverlay(Canvas canvas) {
		if (!isLastPointValid()) return;

		final float x = lastUpdatePoint.x;
		final float y = lastUpdatePoint.y;

		final Path path = this.path;

		float halfSize = this.halfSize;
		// Draws two diagonals through the point. With halfSize 10 and point (100, 50) they run
		// from (90, 40) to (110, 60) and from (90, 60) to (110, 40). Rewinding after the draw
		// empties the reused path for the next frame.
		path.moveTo(x - halfSize, y - halfSize);
		path.lineTo(x + halfSize, y + halfSize);
		path.moveTo(x - halfSize, y + halfSize);
		path.lineTo(x + halfSize, y - halfSize);

		canvas.drawPath(path, tooltipPointMarkerPaint);
		path.rewind();
	}
}
