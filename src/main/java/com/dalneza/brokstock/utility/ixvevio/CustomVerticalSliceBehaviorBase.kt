/*
 * Draws per-series tooltips for a collection of vertical slices over a chart's modifier surface.
 * attachTo creates a private SliceLayout container that fills the surface, and detach removes it
 * and drops the reference. updatePoint hit-tests each slice tooltip's series at a point while
 * holding both series read locks, refreshes tooltips whose result passes isHitPointValid, and
 * moves their views through updateActionExecutor. SliceLayout then shifts each tooltip away from
 * its point toward the surface centre and draws tooltip overlays in onDraw. Until attachTo runs,
 * sliceLayout is null, so clearSlices does nothing.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dalneza.bcstrade.R
import com.ixvevio.charting.modifiers.IChartModifier
import com.ixvevio.charting.modifiers.behaviors.Slice
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase
import com.ixvevio.charting.themes.IThemeProvider
import com.ixvevio.charting.visuals.layout.CanvasLayout
import com.ixvevio.charting.visuals.layout.CanvasViewContainer
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip
import com.ixvevio.core.IServiceContainer
import com.ixvevio.core.common.Action2
import com.ixvevio.core.observable.ObservableCollection

abstract class CustomVerticalSliceBehaviorBase<T : IChartModifier>(modifierTypeArg: Class<T>) :
    TooltipBehaviorBase<T>(modifierTypeArg) {

    /**
     * Set in attachTo and nulled in detach; clearSlices and the invalidate in updatePoint use safe
     * calls, so both do nothing while it is null.
     */
    private var sliceLayout: SliceLayout? = null

    /**
     * The slices are not added to sliceLayout themselves; only their sliceTooltips are placed into
     * it by updatePoint and taken out by clearSlices.
     */
    val slices = ObservableCollection<Slice>()
    /**
     * Fills the whole modifier surface, so child coordinates can be compared against the surface's
     * half width and height in layoutChildAt.
     */
    private val defaultLayoutParams =
        CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * One instance is reused for every tooltip's hit test in updatePoint, so it only ever holds
     * the most recent result.
     */
    private val hitTestInfo = HitTestInfo()

    /**
     * The theme is passed only to the slices; the base implementation is not called.
     */
    override fun applyThemeProvider(themeProvider: IThemeProvider?) {
        slices.forEach {
            it.applyThemeProvider(themeProvider)
        }
    }

    override fun attachTo(services: IServiceContainer) {
        super.attachTo(services)
        val context = parentSurface.context
        sliceLayout = SliceLayout(context, this)
        // The container goes onto the modifier surface, whose width and height SliceLayout later
        // reads to pick a tooltip quadrant.
        parentSurface.modifierSurface.safeAdd(sliceLayout, defaultLayoutParams)
    }

    /**
     * Removes each tooltip view from the container and clears it, but leaves the slices and their
     * tooltip collections in the slices collection.
     */
    fun clearSlices() {
        sliceLayout?.run {
            slices.forEach {
                it.sliceTooltips.forEach {
                    it.removeFrom(this)
                    it.clear()
                }
            }
        }
    }

    override fun detach() {
        // The container is taken off the surface first, and the reference is dropped only after
        // the base detach has run.
        modifier.modifierSurface.safeRemove(sliceLayout)
        super.detach()
        sliceLayout = null
    }

    override fun isHitPointValid(hitTestInfo: HitTestInfo): Boolean {
        // A point counts if it hits the series or lies within data bounds, but never when
        // hitTestInfo.isCleared is set.
        return !hitTestInfo.isCleared && (hitTestInfo.isHit || hitTestInfo.isWithinDataBounds)
    }

    override fun onObservableSeriesDrasticallyChanged() {
        for (slice in slices) {
            // Rebinds every slice's tooltips to seriesCollection when the series set changes wholesale.
            slice.sliceTooltips.setSourceCollection(seriesCollection)
        }
    }

    fun updatePoint(point: PointF) {
        // The whole update is skipped unless the behaviour is attached and enabled.
        if (services.attached && isEnabled) {
            modifier.xAxis?.isHorizontalAxis
            for (slice in slices) {
                val pointX = point.x
                val pointY = point.y
                for (tooltip in slice.sliceTooltips) {
                    val series = tooltip.renderableSeries
                    if (isSeriesValid(series)) {
                        val dataSeriesLock = series.dataSeriesLock
                        val renderPassDataLock = series.renderPassDataLock
                        // Both read locks are held across the hit test and the tooltip update so
                        // neither the data nor the render pass data changes meanwhile; finally
                        // releases them in reverse order even if the hit test throws.
                        dataSeriesLock.readLock()
                        renderPassDataLock.readLock()
                        try {
                            // verticalSliceHitTest fills the shared hitTestInfo in place, and the
                            // next line reads that result.
                            series.verticalSliceHitTest(hitTestInfo, pointX, pointY)
                            if (isHitPointValid(hitTestInfo)) {
                                tooltip.update(hitTestInfo, requireWithinDataBounds)
                                tooltip.placeInto(sliceLayout)
                                // updateActionExecutor is passed together with slice.xyCoordinate
                                // as the position the tooltip view is moved to.
                                tooltip.updateTooltip(updateActionExecutor, slice.xyCoordinate)
                            }
                        } finally {
                            renderPassDataLock.readUnlock()
                            dataSeriesLock.readUnlock()
                        }
                    }
                }
            }
            // A single invalidate after all slices, so onDraw repaints the overlays once per
            // update.
            sliceLayout?.invalidate()
        }
    }

    /**
     * Moves a tooltip view so its top-left corner sits at the given point. A view without layout
     * params gets fresh WRAP_CONTENT params, and assigning them triggers layout; existing params
     * are changed in place, so requestLayout is needed for the move to apply and invalidate for
     * the repaint.
     */
    private val updateActionExecutor = object : Action2<View, PointF> {
        override fun execute(view: View, pointF: PointF) {
            val lp = view.layoutParams as CanvasLayout.LayoutParams?
            if (lp == null) {
                val newLayoutParams = CanvasLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                newLayoutParams.setLeft(pointF.x.toInt())
                newLayoutParams.setTop(pointF.y.toInt())
                view.layoutParams = newLayoutParams
            } else {
                lp.setLeft(pointF.x.toInt())
                lp.setTop(pointF.y.toInt())
                view.requestLayout()
                view.invalidate()
            }
        }
    }

    /**
     * Holds the tooltip views, positions a tooltip beside its point so it opens toward the surface
     * centre, and draws the tooltip overlays.
     */
    @SuppressLint("ViewConstructor")
    private class SliceLayout(context: Context, private val sliceBehavior: CustomVerticalSliceBehaviorBase<*>) :
        CanvasViewContainer(context) {

        init {
            // ViewGroups skip onDraw by default; clearing this flag lets the overlay drawing in
            // onDraw run.
            setWillNotDraw(false)
        }

        private val tooltipMargin = context.resources.getDimensionPixelOffset(R.dimen.ixvevio_tooltip_margin)

        private var tooltipRect: Rect? = null

        /**
         * Only CanvasLayout params are accepted, so children added with any other params are
         * converted through the generateLayoutParams overloads.
         */
        override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean {
            return layoutParams is CanvasLayout.LayoutParams
        }

        override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
            return CanvasLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
            return CanvasLayout.LayoutParams(context, attrs)
        }

        override fun generateLayoutParams(params: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
            return CanvasLayout.LayoutParams(params)
        }

        /**
         * Left of or on the vertical midline the tooltip goes right of its point, otherwise its
         * measured width is subtracted; above or on the horizontal midline it goes below,
         * otherwise its current height is subtracted; tooltipMargin is added away from the point
         * on each axis. Example: surface 1000x600, left 700, top 100, measured width 200, margin
         * 10 takes the Top/Right branch, giving rect left 490 and top 110. The rect is only stored
         * here, and onLayout applies it.
         */
        override fun layoutChildAt(child: View?, left: Int, top: Int, right: Int, bottom: Int) {
            val halfSurfaceWidth = sliceBehavior.parentSurface.modifierSurface.width / 2
            val halfSurfaceHeight = sliceBehavior.parentSurface.modifierSurface.height / 2
            val currentTooltipRect: Rect

            when {
                left <= halfSurfaceWidth && top <= halfSurfaceHeight -> {
                    // Top/Left
                    currentTooltipRect = Rect(
                        left + tooltipMargin,
                        top + tooltipMargin,
                        right + tooltipMargin,
                        bottom + tooltipMargin
                    )
                }
                left > halfSurfaceWidth && top <= halfSurfaceHeight -> {
                    // Top/Right
                    val tooltipWidth = child!!.measuredWidth
                    currentTooltipRect = Rect(
                        left - tooltipWidth - tooltipMargin,
                        top + tooltipMargin,
                        right - tooltipWidth - tooltipMargin,
                        bottom + tooltipMargin
                    )
                }
                left <= halfSurfaceWidth && top > halfSurfaceHeight -> {
                    // Bottom/Left
                    val tooltipHeight = child!!.height
                    currentTooltipRect = Rect(
                        left + tooltipMargin,
                        top - tooltipHeight - tooltipMargin,
                        right + tooltipMargin,
                        bottom - tooltipHeight - tooltipMargin
                    )
                }
                else -> {
                    // Bottom/Right
                    val tooltipWidth = child!!.measuredWidth
                    val tooltipHeight = child.height
                    currentTooltipRect = Rect(
                        left - tooltipWidth - tooltipMargin,
                        top - tooltipHeight - tooltipMargin,
                        right - tooltipWidth - tooltipMargin,
                        bottom - tooltipHeight - tooltipMargin
                    )
                }
            }

            // Only one rect is kept, so a later call overwrites an earlier one before onLayout
            // uses it.
            tooltipRect = currentTooltipRect
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // Overlays are drawn only while attached, and only for tooltips whose point
            // lies within data bounds.
            if (sliceBehavior.services.attached) {

                for (slice in sliceBehavior.slices) {
                    for (tooltip in slice.sliceTooltips) {
                        if (tooltip.seriesInfo.isWithinDataBounds) {
                            tooltip.onDrawTooltipOverlay(canvas)
                        }
                    }
                }
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)

            // Places the tooltip child at the rect computed in layoutChildAt
            if (tooltipRect != null) {
                // The stored rect is applied only to the child at index 0.
                val view = getChildAt(0)
                val rect = tooltipRect!!

                view.layout(rect.left, rect.top, rect.right, rect.bottom)

                // Cleared so the next onLayout does not reapply a stale rect.
                tooltipRect = null
            }
        }
    }
}
