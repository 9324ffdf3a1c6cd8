/*
 * Draws a crosshair through the last touch point: a vertical line over the full canvas height and
 * a horizontal line over its full width, both with the modifier's cursor line paint.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvevio.charting.modifiers.CursorModifier;

public class CursorCrosshairDrawableBehavior<T extends CursorModifier> extends DrawableBehavior<T> {
	public final Path path = new Path();

	public CursorCrosshairDrawableBehavior(Class<T> cls) {
		super(cls);
	}

	@Override
	public void onDrawOverlay(Canvas canvas) {
		if (!isLastPointValid()) return;
		final float x = lastUpdatePoint.x;
		final float y = lastUpdatePoint.y;

		final Paint cursorLinePaint = modifier.cursorLinePaint;

		final Path path = this.path;
		path.moveTo(x, 0);
		path.lineTo(x, canvas.getHeight());
		path.moveTo(0, y);
		path.lineTo(canvas.getWidth(), y);

		canvas.drawPath(path, cursorLinePaint);
		// Rewinding empties the reused path so lines do not pile up across frames.
		path.rewind();
	}
}
