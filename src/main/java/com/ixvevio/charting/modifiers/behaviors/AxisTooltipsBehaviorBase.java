/*
 * Keeps one tooltip per X axis and one per Y axis and drives them from modifier gestures. Each
 * ProjectionCollection mirrors an axis collection given through the setters and builds a tooltip
 * for each axis by calling func, which themes it from the parent surface. Begin and update events
 * store the point and refresh the tooltips, while end and clear take them off their axes'
 * surfaces. Subclasses decide how each tooltip is placed.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.axes.AxisInfo;
import com.ixvevio.charting.visuals.axes.AxisTooltip;
import com.ixvevio.charting.visuals.axes.DefaultAxisInfoProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;

public abstract class AxisTooltipsBehaviorBase<T extends IChartModifier> extends ModifierBehavior<T> implements Func1<IAxis, IAxisTooltip> {

	/**
	 * This behavior is the projection function, so tooltips are created through func as axes
	 * appear in the source collection.
	 */
	public final ProjectionCollection<IAxisTooltip, IAxis> xAxisTooltips = new ProjectionCollection<IAxisTooltip, IAxis>(this);
	public final ProjectionCollection<IAxisTooltip, IAxis> yAxisTooltips = new ProjectionCollection<IAxisTooltip, IAxis>(this);

	public ObservableCollection<IAxis> observableXAxes;
	public ObservableCollection<IAxis> observableYAxes;

	public AxisTooltipsBehaviorBase(Class<T> cls) {
		super(cls);
	}

	public abstract void updateXAxisTooltip(IAxisTooltip tooltip, PointF point);

	public abstract void updateYAxisTooltip(IAxisTooltip tooltip, PointF point);

	/**
	 * Nothing happens until the behavior is attached and enabled. X tooltips update on every call,
	 * but Y tooltips update only when the gesture hit a vertical slice.
	 */
	public final void updateTooltips(PointF pt, boolean isVerticalSliceHit) {
		if (services.attached && isEnabled) {
			for (final IAxisTooltip tooltip : xAxisTooltips) {
				updateXAxisTooltip(tooltip, pt);
			}
			if (isVerticalSliceHit) {
				for (final IAxisTooltip tooltip : yAxisTooltips) {
					updateYAxisTooltip(tooltip, pt);
				}
			}
		}
	}

	@Override
	public IAxisTooltip func(IAxis axis) {
		final DefaultAxisInfoProvider axisInfoProvider = axis.getAxisInfoProvider();
		final Context context = axisInfoProvider.axis.getContext();
		final AxisInfo axisInfo = new AxisInfo(axisInfoProvider.axis);
		TextAppearanceConfig.notNull(context, "context");

		final AxisTooltip tooltip = new AxisTooltip(context, axisInfo);
		tooltip.applyThemeProvider(ThemeManager.getThemeProvider(parentSurface.getTheme()));
		return tooltip;
	}

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {
		for (final IAxisTooltip tooltip : xAxisTooltips) {
			tooltip.applyThemeProvider(themeProvider);
		}
		for (final IAxisTooltip tooltip : yAxisTooltips) {
			tooltip.applyThemeProvider(themeProvider);
		}
	}

	@Override
	public void onEndUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		removeTooltips();
	}

	@Override
	public void onUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		updateTooltips(pt, isVerticalSliceHit);
	}

	@Override
	public void onBeginUpdate(PointF pt, boolean isVerticalSliceHit) {
		lastUpdatePoint.set(pt);
		updateTooltips(pt, isVerticalSliceHit);
	}

	@Override
	public void clear() {
		resetLastUpdatePoint();
		removeTooltips();
	}

	public final void setObservableXAxes(ObservableCollection<IAxis> observableXAxes) {
		// The identity check skips rebinding when the same collection is set again.
		if (this.observableXAxes == observableXAxes) return;
		this.observableXAxes = observableXAxes;
		xAxisTooltips.setSourceCollection(observableXAxes);
	}

	public final void setObservableYAxes(ObservableCollection<IAxis> observableYAxes) {
		if (this.observableYAxes == observableYAxes) return;
		this.observableYAxes = observableYAxes;
		yAxisTooltips.setSourceCollection(observableYAxes);
	}

	/**
	 * Each tooltip is removed from its own axis's modifier surface, so tooltips spread over
	 * several axes all come down.
	 */
	public final void removeTooltips() {
		for (final IAxisTooltip tooltip : xAxisTooltips) {
			tooltip.removeFrom(tooltip.getAxis().getAxisModifierSurface());
		}
		for (final IAxisTooltip tooltip : yAxisTooltips) {
			tooltip.removeFrom(tooltip.getAxis().getAxisModifierSurface());
		}
	}
}
