/*
 * Serves as a shared base for chart series tooltips that are also ConstraintLayout views.
 * Subclasses supply seriesInfo and fill their own views in internalUpdate. The chart passes each
 * hit-test result to update, which refreshes seriesInfo and then calls internalUpdate.
 * updateTooltip then places the view at the hit point and reports that same point as the crosshair
 * position. attachTo and detach only flip the flag that isAttached returns, and
 * onDrawTooltipOverlay marks the hit point with a circle.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.R.styleable
import com.ixvevio.charting.themes.IThemeProvider
import com.ixvevio.charting.visuals.ITooltip
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltipCore
import com.ixvevio.core.IServiceContainer
import com.ixvevio.core.common.Action2
import com.ixvevio.core.framework.IAttachable
import com.ixvevio.core.framework.ICleanable
import com.ixvevio.core.framework.IViewContainer

abstract class CustomBaseSeriesTooltip<T : SeriesInfo<*>>(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr),
    ISeriesTooltip,
    ISeriesTooltipCore,
    ICleanable,
    IAttachable,
    ITooltip {

    abstract override val seriesInfo: T

    private var tooltipIsAttached = false

    /**
     * Radius in pixels of the circle that onDrawTooltipOverlay draws at the hit point.
     */
    private val xyCoordinate: Float = resources.getDimension(R.dimen.ixvevio_tooltip_indicator_radius)
    private val colorSemiTransparent = ContextCompat.getColor(context, R.color.ixvevio_tooltip_text)
    val paint = Paint()

    /**
     * Decimal places that subclasses use when formatting values; it starts at 0 and is then set
     * from XML in init.
     */
    var digits = 0

    init {
        // Reads index 0 of the CustomOhlcSeriesTooltip styleable and defaults to 6 when the
        // attribute is absent. recycle sits in finally, so the TypedArray is released even if
        // reading throws. A provider may overwrite digits after inflation.
        context.theme.obtainStyledAttributes(attrs, styleable.CustomOhlcSeriesTooltip, defStyleAttr, 0).apply {
            try {
                digits = getInteger(0, 6)
            } finally {
                recycle()
            }
        }
    }

    override fun applyThemeProvider(themeProvider: IThemeProvider?) {}

    override fun attachTo(services: IServiceContainer) {
        tooltipIsAttached = true
    }

    override fun clear() {
        seriesInfo.clear()
    }

    /**
     * Compares by reference identity, so only the exact series instance held by seriesInfo counts
     * as a match.
     */
    override fun containsHitRenderableSeries(series: IRenderableSeries): Boolean {
        return renderableSeries === series
    }

    override fun detach() {
        tooltipIsAttached = false
    }

    override fun getRenderableSeries(): IRenderableSeries {
        return seriesInfo.renderableSeries
    }

    override fun isAttached(): Boolean {
        return tooltipIsAttached
    }

    override fun onDrawTooltipOverlay(canvas: Canvas) {
        val point = seriesInfo.xyCoordinate
        paint.color = colorSemiTransparent
        canvas.drawCircle(point.x, point.y, xyCoordinate, paint)
    }

    override fun placeInto(viewContainer: IViewContainer) {
        viewContainer.safeAdd(this)
    }

    override fun removeFrom(viewContainer: IViewContainer) {
        viewContainer.safeRemove(this)
    }

    override fun setTooltipBackgroundColor(backgroundColor: Int) {}

    override fun setTooltipStroke(stroke: Int) {}

    override fun setTooltipTextColor(textColor: Int) {}

    override fun update(info: HitTestInfo, forceUpdate: Boolean) {
        // seriesInfo must be refreshed first, because internalUpdate reads its values to fill the
        // views.
        this.seriesInfo.update(info, forceUpdate)
        internalUpdate()
    }

    abstract fun internalUpdate()

    /**
     * Positions this view at the hit-test point and writes the same point into
     * crosshairPositionOut, so the tooltip and the crosshair share one coordinate.
     */
    override fun updateTooltip(setXYCallback: Action2<View, PointF>, crosshairPositionOut: PointF) {
        setXYCallback.execute(this, this.seriesInfo.xyCoordinate)
        crosshairPositionOut.set(this.seriesInfo.xyCoordinate)
    }
}
