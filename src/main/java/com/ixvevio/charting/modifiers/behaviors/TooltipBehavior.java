/*
 * Series tooltip behavior that hands its work to a TooltipLayoutHelper, which holds a projection
 * of tooltips over the renderable series. This behavior serves as both the projection function and
 * the helper's callback. Begin and update store the point and, when enabled, ask the helper to
 * update the tooltip; end and clear ask it to remove the tooltip.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ProjectionCollection;

public class TooltipBehavior<T extends IChartModifier> extends TooltipBehaviorBase<T> implements TooltipLayoutHelper.SeriesTooltipCallback<ISeriesTooltip> {

	public final TooltipLayoutHelper<IRenderableSeries, ISeriesTooltip> tooltipLayoutHelper;
	public final HitTestInfo hitTestInfo = new HitTestInfo();

	public TooltipBehavior(Class<T> cls, int tooltipLayoutId) {
		super(cls);

		tooltipLayoutHelper = new TooltipLayoutHelper<>(tooltipLayoutId, new ProjectionCollection<ISeriesTooltip, IRenderableSeries>(this), this);
	}

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {
		// Skipped until the helper is attached, so a theme given earlier never reaches its
		// container.
		if (tooltipLayoutHelper.services.attached) {
			tooltipLayoutHelper.container.applyThemeProvider(themeProvider);
		}
	}

	@Override
	public void attachTo(IServiceContainer services) {
		// The helper is attached after the base and detached before it.
		super.attachTo(services);
		tooltipLayoutHelper.attachTo(services);
	}

	@Override
	public void clear() {
		tooltipLayoutHelper.tryRemoveTooltip();
		resetLastUpdatePoint();
	}

	@Override
	public void detach() {
		tooltipLayoutHelper.detach();
		super.detach();
	}

	@Override
	public void onBeginUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		if (isEnabled) {
			tooltipLayoutHelper.tryUpdateTooltip(pt);
		}
	}

	@Override
	public void onEndUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		tooltipLayoutHelper.tryRemoveTooltip();
	}

	@Override
	public void onObservableSeriesDrasticallyChanged() {
		// Rebinds the tooltip projection to the base's current series collection after that
		// collection is replaced wholesale.
		tooltipLayoutHelper.seriesTooltips.setSourceCollection(seriesCollection);
	}

	@Override
	public void onUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);

		if (isEnabled) {
			tooltipLayoutHelper.tryUpdateTooltip(pt);
		}
	}

	/**
	 * Uses a point hit test by default; CursorTooltipBehavior overrides this with a vertical slice
	 * test.
	 */
	public void updateHitTestInfo(HitTestInfo info, IRenderableSeries renderableSeries, float x, float y) {
		renderableSeries.hitTest(info, x, y);
	}
}
