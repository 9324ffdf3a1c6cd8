/*
 * Base for behaviors that paint on a full-size overlay view, added to the modifier surface at
 * attach and removed at detach. Begin and update store the point and mark the behavior as
 * updating, while end and clear stop it; each of them requests a redraw. The overlay calls
 * onDrawOverlay only while the behavior is both enabled and updating.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;

public abstract class DrawableBehavior<T extends IChartModifierCore> extends ModifierBehavior<T> {

	public OverlayView overlayView;
	public boolean isUpdating;

	public DrawableBehavior(Class<T> cls) {
		super(cls);
	}

	public abstract void onDrawOverlay(Canvas canvas);

	@Override
	public void attachTo(IServiceContainer services) {
		super.attachTo(services);

		parentSurface.getModifierSurface().safeAdd(overlayView = new OverlayView(parentSurface.getContext()));
	}

	@Override
	public void clear() {
		resetLastUpdatePoint();
		isUpdating = false;
		invalidateOverlay();
	}

	@Override
	public void onEndUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		isUpdating = false;
		invalidateOverlay();
	}

	@Override
	public void onUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		isUpdating = true;
		invalidateOverlay();
	}

	@Override
	public void onBeginUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		isUpdating = true;
		invalidateOverlay();
	}

	@Override
	public void detach() {
		// Runs before super.detach, because super.detach sets modifier to null.
		modifier.getModifierSurface().safeRemove(overlayView);
		super.detach();
	}

	public final void invalidateOverlay() {
		// Skipped when detached. postInvalidate posts the redraw to the UI thread, so callers need
		// not be on that thread.
		if (services.attached) {
			overlayView.postInvalidate();
		}
	}

	public class OverlayView extends View {
		public OverlayView(Context context) {
			super(context);

			setLayoutParams(new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			setWillNotDraw(false);
		}

		@Override
		public void onDraw(Canvas canvas) {
			if (isEnabled && isUpdating) {
				onDrawOverlay(canvas);
			}
		}

		/**
		 * Background setters are ignored, so the overlay never paints a fill over the chart below
		 * it.
		 */
		@Override
		public void setBackgroundColor(int color) {
		}

		@Override
		public void setBackgroundResource(int resid) {
		}

		@Override
		public void setBackground(Drawable background) {
		}
	}
}
