package com.ixvevio.charting.visuals.renderableSeries.tooltips

import android.graphics.Canvas
import android.graphics.PointF
import android.view.View
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitTestInfoUpdatable
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo
import com.ixvevio.core.common.Action2

/**
 * The tooltip of one series, updated from hit test results. Written in Kotlin so that the app's
 * Kotlin tooltips can give seriesInfo as a property; Java implementers write getSeriesInfo().
 */
interface ISeriesTooltip : ISeriesTooltipCore, IHitTestInfoUpdatable {
    fun containsHitRenderableSeries(hitRenderableSeries: IRenderableSeries): Boolean

    val seriesInfo: SeriesInfo<*>

    fun onDrawTooltipOverlay(canvas: Canvas)

    fun updateTooltip(positionSetter: Action2<View, PointF>, position: PointF)
}
