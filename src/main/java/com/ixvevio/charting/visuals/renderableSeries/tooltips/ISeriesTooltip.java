package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitTestInfoUpdatable;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.common.Action2;

/**
 * The tooltip of one series, updated from hit test results.
 */
public interface ISeriesTooltip extends ISeriesTooltipCore, IHitTestInfoUpdatable {
    boolean containsHitRenderableSeries(IRenderableSeries hitRenderableSeries);

    SeriesInfo getSeriesInfo();

    void onDrawTooltipOverlay(Canvas canvas);

    void updateTooltip(Action2<View, PointF> positionSetter, PointF position);
}
