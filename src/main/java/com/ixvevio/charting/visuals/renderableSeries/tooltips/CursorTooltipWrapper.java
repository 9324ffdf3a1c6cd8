/*
 * Forwards every ISeriesTooltip call to a wrapped tooltip and changes how it looks after each
 * update. The wrapped tooltip's background and stroke become transparent, and its text takes the
 * inverted colour of the tooltip container's background. The container is fetched from the
 * services in attachTo and dropped in detach. update therefore depends on attachTo having run
 * first, because tooltipContainer is null until then.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.behaviors.ITooltipContainer;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class CursorTooltipWrapper implements ISeriesTooltip
{
    /**
     * The tooltip that owns the content; all state except the container reference lives here.
     */
    public final ISeriesTooltip wrappedTooltip;
    /**
     * Source of the background colour that the text colour is contrasted against in update.
     */
    public ITooltipContainer tooltipContainer;

    public CursorTooltipWrapper(ISeriesTooltip tooltip)
    {
        wrappedTooltip = tooltip;
    }

    @Override
    public final void applyThemeProvider(IThemeProvider themeProvider)
    {
        wrappedTooltip.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        wrappedTooltip.attachTo(services);
        // Looked up after the wrapped tooltip attaches, from the same services instance.
        tooltipContainer = services.getService(ITooltipContainer.class);
    }

    @Override
    public final void clear()
    {
        wrappedTooltip.clear();
    }

    @Override
    public final boolean containsHitRenderableSeries(IRenderableSeries hitRenderableSeries)
    {
        return wrappedTooltip.containsHitRenderableSeries(hitRenderableSeries);
    }

    @Override
    public void detach()
    {
        // Dropped before the wrapped tooltip detaches; any later update would then dereference
        // null.
        tooltipContainer = null;
        wrappedTooltip.detach();
    }

    @Override
    public final IRenderableSeries getRenderableSeries()
    {
        return wrappedTooltip.getRenderableSeries();
    }

    @Override
    public final SeriesInfo getSeriesInfo()
    {
        return wrappedTooltip.getSeriesInfo();
    }

    @Override
    public final void invalidate()
    {
        wrappedTooltip.invalidate();
    }

    @Override
    public final boolean isAttached()
    {
        return wrappedTooltip.isAttached();
    }

    @Override
    public final void onDrawTooltipOverlay(Canvas canvas)
    {
        wrappedTooltip.onDrawTooltipOverlay(canvas);
    }

    @Override
    public final void placeInto(IViewContainer viewContainer)
    {
        wrappedTooltip.placeInto(viewContainer);
    }

    @Override
    public final void removeFrom(IViewContainer viewContainer)
    {
        wrappedTooltip.removeFrom(viewContainer);
    }

    @Override
    public final void requestLayout()
    {
        wrappedTooltip.requestLayout();
    }

    @Override
    public void setTooltipBackgroundColor(int color)
    {
        wrappedTooltip.setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(int color)
    {
        wrappedTooltip.setTooltipStroke(color);
    }

    @Override
    public void setTooltipTextColor(int color)
    {
        wrappedTooltip.setTooltipTextColor(color);
    }

    @Override
    public final void update(HitTestInfo hitTestInfo, boolean isHit)
    {
        // The wrapped update runs first because it may set its own colours; a SeriesTooltipBase
        // subclass, for instance, calls setSeriesColor from internalUpdate. The three calls below
        // must follow it so they override those colours.
        wrappedTooltip.update(hitTestInfo, isHit);

        wrappedTooltip.setTooltipBackgroundColor(Color.TRANSPARENT);
        wrappedTooltip.setTooltipStroke(Color.TRANSPARENT);
        // The tooltip's own background is now transparent, so the text shows against the container
        // background, and the text colour is derived from that background.
        wrappedTooltip.setTooltipTextColor(TextAppearanceConfig.getInvertedColor(tooltipContainer.getTooltipContainerBackgroundColor()));
    }

    @Override
    public final void updateTooltip(Action2<View, PointF> positionSetter, PointF position)
    {
        wrappedTooltip.updateTooltip(positionSetter, position);
    }
}
