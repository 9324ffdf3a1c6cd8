/*
 * Base for chart modifiers that live on a parent chart surface. Attaching links the modifier's own
 * service container to the chart's services, caches the surface and applies the surface's theme;
 * detaching drops the surface. The getters backed by the surface return null while detached. Every
 * chart change callback here is empty, so subclasses override only the ones they need.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.Predicates;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public abstract class ChartModifierBase extends ChartModifierCore implements IChartModifier {

    public IIxveVioSurface parentSurface;

    public ChartModifierBase() {
        // The superclass constructor has already registered this object under IChartModifierCore,
        // so the container holds it under both keys.
        services.services.put(IChartModifier.class, this);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        this.services.attachTo(services);
        // The given services must supply an IIxveVioSurface, because the theme lookup below reads
        // it; the field is set before that lookup.
        IIxveVioSurface parentSurface = this.parentSurface = services.getService(IIxveVioSurface.class);

        final IThemeProvider themeProvider = ThemeManager.getThemeProvider(parentSurface.getTheme());
        // When there is no theme provider for the surface's theme, applyThemeProvider is simply
        // skipped.
        if (themeProvider != null) {
            applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void detach() {
        parentSurface = null;
        services.detach();
    }

    @Override
    public final Context getContext() {
        return services.attached ? parentSurface.getContext() : null;
    }

    @Override
    public final IChartModifierSurface getModifierSurface() {
        return services.attached ? parentSurface.getModifierSurface() : null;
    }

    @Override
    public IAxis getXAxis() {
        if (!services.attached) {
            return null;
        }
        AxisCollection xAxes = parentSurface.getXAxes();
        // Returns null both when detached and when the surface has no X axes; only a non-empty
        // collection without a primary axis throws.
        if (TextAppearanceConfig.isNullOrEmpty(xAxes)) {
            return null;
        }
        Object primaryAxis = TextAppearanceConfig.singleOrDefault(xAxes, Predicates.PRIMARY_AXIS_PREDICATE);
        if (primaryAxis == null) {
            throw new UnsupportedOperationException("There is no match");
        }
        return (IAxis) primaryAxis;
    }

    @Override
    public void onAnnotationsDrasticallyChanged() {
    }

    @Override
    public void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> e) {
    }

    @Override
    public void onXAxesDrasticallyChanged() {
    }

    @Override
    public void onYAxesDrasticallyChanged() {
    }

    @Override
    public void onParentSurfaceResized(ResizedMessage message) {
    }

    @Override
    public void onRenderSurfaceRendered(RenderedMessage message) {
    }

    @Override
    public void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> e) {
    }

    @Override
    public void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> e) {
    }
}
