/*
 * Shared lifecycle for behaviors hosted by a chart modifier. attachTo binds this behavior's
 * service container to the parent's, resolves the modifier and the parent surface, and resets the
 * last point; detach clears the behavior and then drops them. Subclasses receive begin, update and
 * end events with a point. NaN in lastUpdatePoint marks that no point is known.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;

public abstract class ModifierBehavior<T extends IChartModifierCore> implements IAttachable, IThemeable {
	public boolean isEnabled;
	public final AttachableServiceContainer services = new AttachableServiceContainer();
	public T modifier;

	public PointF lastUpdatePoint = new PointF(Float.NaN, Float.NaN);
	public IIxveVioSurfaceBase parentSurface;
	public final Class<T> modifierType;

	public ModifierBehavior(Class<T> cls) {
		modifierType = cls;
	}

	@Override
	public void attachTo(IServiceContainer parentServices) {
		services.attachTo(parentServices);

		// The modifier registered in the parent services is checked against modifierType through
		// the helper before it is stored.
		this.modifier = TextAppearanceConfig.instanceOf(parentServices.getService(IChartModifierCore.class), modifierType);
		this.parentSurface = parentServices.getService(IIxveVioSurfaceBase.class);

		resetLastUpdatePoint();
	}

	public abstract void onUpdate(PointF pt, boolean isVerticalSliceHit);

	public abstract void onEndUpdate(PointF pt, boolean isVerticalSliceHit);

	public abstract void onBeginUpdate(PointF pt, boolean isVerticalSliceHit);

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {
	}

	public abstract void clear();

	@Override
	public void detach() {
		// clear runs first, while modifier, parentSurface and the attached services that
		// subclasses use are still in place.
		clear();

		modifier = null;
		parentSurface = null;
		services.detach();
	}

	@Override
	public final boolean isAttached() {
		return services.attached;
	}

	public boolean isLastPointValid() {
		return !Float.isNaN(lastUpdatePoint.x) &&
				!Float.isNaN(lastUpdatePoint.y);
	}

	public final void resetLastUpdatePoint() {
		lastUpdatePoint.set(Float.NaN, Float.NaN);
	}

	/**
	 * Setting the same value returns early. Otherwise the last point is reset to a new NaN point
	 * before the state is applied again.
	 */
	public final void setIsEnabled(boolean isEnabled) {
		if (this.isEnabled == isEnabled) return;

		this.isEnabled = isEnabled;

		lastUpdatePoint = new PointF(Float.NaN, Float.NaN);

		if (isEnabled && isLastPointValid()) {
			onBeginUpdate(lastUpdatePoint, true);
		} else {
			clear();
		}
	}

	/**
	 * Does nothing while the modifier is unattached. The order matters: attaching sets
	 * parentSurface and services, which the theme lookup and setIsEnabled rely on.
	 */
	public static void attachTo(ModifierBehavior behavior, IChartModifierCore modifier, boolean isEnabled) {
		if (!modifier.isAttached()) return;

		final IServiceContainer services = modifier.getServices();

		behavior.attachTo(services);
		behavior.applyThemeProvider(ThemeManager.getThemeProvider(services.getService(IIxveVioSurfaceBase.class).getTheme()));
		behavior.setIsEnabled(isEnabled);
	}
}
