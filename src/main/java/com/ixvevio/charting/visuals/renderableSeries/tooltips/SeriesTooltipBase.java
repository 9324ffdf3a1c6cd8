/*
 * Base for tooltips that describe a single series. It binds to the renderable series held by its
 * series info. On update it refreshes that shared seriesInfo from the hit-test result before
 * calling internalUpdate, so subclasses build their text from current values. It also draws a dot
 * in the series colour at the hit coordinate and places itself at that coordinate.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.common.Action2;

public abstract class SeriesTooltipBase<T extends SeriesInfo<?>> extends SeriesTooltipCore<T> implements ISeriesTooltip
{
    public final IRenderableSeries renderableSeries;
    public final float cursorRadius;
    public final Paint circlePaint = new Paint();

    public SeriesTooltipBase(Context context, T seriesInfo)
    {
        super(context, seriesInfo);

        this.renderableSeries = seriesInfo.renderableSeries;
        // A 5 dp radius converted to pixels for the display density; at density 2.0 it is 10 px.
        this.cursorRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
    }

    /**
     * Called after seriesInfo has been refreshed; subclasses set their text and colours here.
     */
    public abstract void internalUpdate(T seriesInfo);

    @Override
    public boolean containsHitRenderableSeries(IRenderableSeries hitRenderableSeries)
    {
        // Reference comparison, so only the exact series object bound at construction matches.
        return getRenderableSeries() == hitRenderableSeries;
    }

    @Override
    public final IRenderableSeries getRenderableSeries()
    {
        return renderableSeries;
    }

    @Override
    public final SeriesInfo getSeriesInfo()
    {
        return seriesInfo;
    }

    @Override
    public final void onDrawTooltipOverlay(Canvas canvas)
    {
        final PointF xyCoordinate = seriesInfo.xyCoordinate;
        final int seriesColor = seriesInfo.seriesColor;

        circlePaint.setColor(seriesColor);
        canvas.drawCircle(xyCoordinate.x, xyCoordinate.y, cursorRadius, circlePaint);
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isHit)
    {
        // The info must be updated before internalUpdate, which reads the refreshed fields.
        seriesInfo.update(hitTestInfo, isHit);

        internalUpdate(seriesInfo);
    }

    @Override
    public void updateTooltip(Action2<View, PointF> positionSetter, PointF position)
    {
        // Hands this view and the hit coordinate to the caller's setter, then copies the
        // coordinate into position, which serves as an output parameter.
        positionSetter.execute(this, seriesInfo.xyCoordinate);
        position.set(seriesInfo.xyCoordinate);
    }
}
