/*
 * Stacked-series tooltip that shows one child tooltip at a time. After the base update refreshes
 * every child, it chooses as activeTooltip the first child whose info is hit and whose series
 * matches the hit series. View and colour calls go only to that child. The overlay drawing and
 * updateTooltip do nothing. clear resets activeTooltip, so nothing is forwarded until a later
 * update finds a match.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class StackedSeriesTooltip extends StackedSeriesTooltipBase
{

    /**
     * Null after clear or before any match; the forwarding methods then do nothing. An update that
     * finds no match keeps the previous value.
     */
    public ISeriesTooltip activeTooltip;

    public StackedSeriesTooltip(StackedSeriesInfo seriesInfo)
    {
        super(seriesInfo);
    }

    @Override
    public void clear()
    {
        super.clear();

        activeTooltip = null;
    }

    @Override
    public ISeriesTooltip func(IStackedRenderableSeries series)
    {
        // The projection collection calls this for each stacked series, and every series supplies
        // its own tooltip from its info provider.
        return series.getSeriesInfoProvider().getSeriesTooltip();
    }

    @Override
    public void invalidate()
    {
        if (activeTooltip != null)
            activeTooltip.invalidate();
    }

    @Override
    public void onDrawTooltipOverlay(Canvas canvas) { }

    @Override
    public void placeInto(IViewContainer viewContainer)
    {
        if (activeTooltip != null)
            activeTooltip.placeInto(viewContainer);
    }

    @Override
    public void removeFrom(IViewContainer viewContainer)
    {
        if (activeTooltip != null)
            activeTooltip.removeFrom(viewContainer);
    }

    @Override
    public void requestLayout()
    {
        if (activeTooltip != null)
            activeTooltip.requestLayout();
    }

    @Override
    public void setTooltipBackgroundColor(int color)
    {
        if (activeTooltip != null)
            activeTooltip.setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(int color)
    {
        if (activeTooltip != null)
            activeTooltip.setTooltipStroke(color);
    }

    @Override
    public void setTooltipTextColor(int color)
    {
        if (activeTooltip != null)
            activeTooltip.setTooltipTextColor(color);
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isHit)
    {
        // The base update must run first so that each child's isHit reflects this hit test before
        // the search.
        super.update(hitTestInfo, isHit);

        final int count = tooltips.size();
        for (int i = 0; i < count; i++)
        {
            final ISeriesTooltip tooltip = tooltips.get(i);

            // The child must be hit and must own the hit series; the first match wins and ends the
            // loop.
            if (tooltip.getSeriesInfo().isHit && tooltip.containsHitRenderableSeries(hitTestInfo.hitRenderableSeries))
            {
                activeTooltip = tooltip;
                break;
            }
        }
    }

    @Override
    public void updateTooltip(Action2<View, PointF> positionSetter, PointF position) { }
}
