/*
 * Cursor series tooltip that hit-tests by vertical slice and reacts only to events flagged as
 * vertical-slice hits; all other events are ignored.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;

public class CursorTooltipBehavior<T extends CursorModifier> extends TooltipBehavior<T> {

	public CursorTooltipBehavior(Class<T> cls, int tooltipLayoutId) {
		super(cls, tooltipLayoutId);
	}

	@Override
	public void updateHitTestInfo(HitTestInfo info, IRenderableSeries renderableSeries, float x, float y) {
		renderableSeries.verticalSliceHitTest(info, x, y);
	}

	@Override
	public boolean isHitPointValid(HitTestInfo info) {
		// A point counts only when the info was not cleared and the slice either hit a point or
		// lies within the data bounds.
		return !info.isCleared && (info.isHit || info.isWithinDataBounds);
	}

	@Override
	public void onEndUpdate(PointF pt, boolean isVerticalSliceHit) {
		// Unlike the base behavior, ending resets the last point to NaN after the tooltip is
		// removed.
		if (isVerticalSliceHit) {
			lastUpdatePoint.set(pt);
			tooltipLayoutHelper.tryRemoveTooltip();
			resetLastUpdatePoint();
		}
	}

	@Override
	public void onUpdate(PointF pt, boolean isVerticalSliceHit) {
		if (isVerticalSliceHit) {
			lastUpdatePoint.set(pt);
			if (isEnabled) {
				tooltipLayoutHelper.tryUpdateTooltip(pt);
			}
		}
	}

	@Override
	public void onBeginUpdate(PointF pt, boolean isVerticalSliceHit) {
		if (isVerticalSliceHit) {
			lastUpdatePoint.set(pt);
			if (isEnabled) {
				tooltipLayoutHelper.tryUpdateTooltip(pt);
			}
		}
	}
}
