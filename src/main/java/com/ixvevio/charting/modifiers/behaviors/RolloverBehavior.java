/*
 * Rollover behavior that tracks one slice at the touch point and refreshes its tooltips through
 * the base class. It owns a nested drawable behavior that paints the rollover line. Every event
 * updates both: the slice coordinate and tooltips here, and the nested behavior's point, updating
 * flag and overlay redraw.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.core.IServiceContainer;

public class RolloverBehavior<T extends RolloverModifier> extends VerticalSliceBehaviorBase<T> {

	public final Slice slice = new Slice(this);

	public final DrawableBehavior<?> verticalLineBehavior = new RolloverVerticalLineDrawableBehavior<>(RolloverModifier.class);

	public RolloverBehavior(Class<T> cls) {
		super(cls);

		slices.add(slice);
	}

	@Override
	public void attachTo(IServiceContainer services) {
		// The line behavior is attached first, through the static helper and with enabled set to
		// true. It is skipped entirely if the modifier is not attached yet.
		attachTo(verticalLineBehavior, services.getService(IChartModifier.class), true);

		super.attachTo(services);
	}

	@Override
	public void clear() {
		resetLastUpdatePoint();
		removeSliceTooltipsFromLayout();

		verticalLineBehavior.clear();
	}

	@Override
	public void detach() {
		// super.detach calls clear, which also clears the line behavior, so the line behavior is
		// detached only after that.
		super.detach();
		verticalLineBehavior.detach();
	}

	@Override
	public void onEndUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		removeSliceTooltipsFromLayout();

		verticalLineBehavior.lastUpdatePoint.set(pt);
		verticalLineBehavior.isUpdating = false;
		verticalLineBehavior.invalidateOverlay();
	}

	@Override
	public void onUpdate(PointF pt, boolean isVerticalSliceHit) {
		slice.xyCoordinate.set(pt);
		lastUpdatePoint.set(slice.xyCoordinate);

		updateSliceTooltips(slice.xyCoordinate);
		verticalLineBehavior.lastUpdatePoint.set(slice.xyCoordinate);
		verticalLineBehavior.isUpdating = true;
		verticalLineBehavior.invalidateOverlay();
	}

	@Override
	public void onBeginUpdate(PointF pt, boolean isVerticalSliceHit) {
		slice.xyCoordinate.set(pt);
		lastUpdatePoint.set(pt);

		updateSliceTooltips(pt);
		verticalLineBehavior.lastUpdatePoint.set(slice.xyCoordinate);
		verticalLineBehavior.isUpdating = true;
		verticalLineBehavior.invalidateOverlay();
	}
}
