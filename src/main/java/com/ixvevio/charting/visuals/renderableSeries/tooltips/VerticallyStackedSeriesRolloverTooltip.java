/*
 * Stacked-series rollover tooltip that forwards each view, drawing, colour and positioning call to
 * every child tooltip in collection order. Children come from each series' info provider through
 * func. The base keeps them in step with the series collection and handles update, attach, detach
 * and clear.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class VerticallyStackedSeriesRolloverTooltip extends StackedSeriesTooltipBase
{
    public VerticallyStackedSeriesRolloverTooltip(StackedSeriesInfo seriesInfo)
    {
        super(seriesInfo);
    }

    @Override
    public ISeriesTooltip func(IStackedRenderableSeries series)
    {
        // Called by the projection collection when a series enters the group.
        return series.getSeriesInfoProvider().getSeriesTooltip();
    }

    @Override
    public void invalidate()
    {
        // The count is read once at loop start, so the collection must not change during these
        // loops.
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).invalidate();
    }

    @Override
    public void onDrawTooltipOverlay(Canvas canvas)
    {
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).onDrawTooltipOverlay(canvas);
    }

    @Override
    public void placeInto(IViewContainer viewContainer)
    {
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).placeInto(viewContainer);
    }

    @Override
    public void removeFrom(IViewContainer viewContainer)
    {
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).removeFrom(viewContainer);
    }

    @Override
    public void requestLayout()
    {
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).requestLayout();
    }

    @Override
    public void setTooltipBackgroundColor(int color)
    {
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(int color)
    {
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).setTooltipStroke(color);
    }

    @Override
    public void setTooltipTextColor(int color)
    {
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).setTooltipTextColor(color);
    }

    @Override
    public void updateTooltip(Action2<View, PointF> positionSetter, PointF position)
    {
        // Each child passes itself to positionSetter. position is overwritten by each
        // SeriesTooltipBase child, so it ends at the last such child's coordinate.
        for (int i = 0, count = tooltips.size(); i < count; i++)
            tooltips.get(i).updateTooltip(positionSetter, position);
    }
}
