/*
 * Shows per-series tooltips at one or more slice points and keeps them from overlapping. Each
 * slice has a coordinate and a collection of tooltips; updateSliceTooltips hit-tests every
 * tooltip's series at that coordinate under read locks, then places the tooltips that hit into a
 * SliceLayout overlay and removes the rest. SliceLayout offsets each tooltip from its point and
 * flips it across the point when it overflows. It keeps the children's bounds sorted by top when
 * the x axis is horizontal, otherwise by left, and in onLayout pushes them apart along that
 * direction. attachTo must run before updateSliceTooltips, because it creates the overlay and adds
 * it to the modifier surface.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.layout.CanvasViewContainer;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.ArrayList;
import java.util.List;

public abstract class VerticalSliceBehaviorBase<T extends IChartModifier> extends TooltipBehaviorBase<T> {

    /**
     * Each slice pairs a coordinate with the tooltips drawn for it; every method below walks this
     * collection.
     */
    public final ObservableCollection<Slice> slices;
    /**
     * One positioner is shared by all tooltips; it moves a tooltip view to the slice coordinate it
     * is given.
     */
    public final ViewPositioner positioner;

    /**
     * Created in attachTo and set back to null in detach, so it is null whenever the behavior is
     * detached.
     */
    public SliceLayout sliceLayout;

    /**
     * Written by updateSliceTooltips and read by SliceLayout; true stacks tooltips vertically,
     * false spreads them horizontally.
     */
    public boolean horizontal;

    /**
     * Makes the overlay fill the whole modifier surface, so child coordinates match the slice
     * coordinates.
     */
    public CanvasLayout.LayoutParams layoutParams;

    /**
     * Reused for every hit test, so its contents only describe the most recent series tested.
     */
    public final HitTestInfo hitTestInfo;

    public VerticalSliceBehaviorBase(Class<T> modifierClass) {
        super(modifierClass);

        this.slices = new ObservableCollection<Slice>();
        this.positioner = new ViewPositioner();
        this.hitTestInfo = new HitTestInfo();

        this.layoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Forwards the theme to every slice; slices added later do not receive this call.
        for (Slice slice : this.slices) {
            slice.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        super.attachTo(services);

        Context context = this.parentSurface.getContext();

        this.sliceLayout = new SliceLayout(context, this);

        this.parentSurface.getModifierSurface().safeAdd(this.sliceLayout, this.layoutParams);
    }

    @Override
    public void detach() {
        this.modifier.getModifierSurface().safeRemove(this.sliceLayout);

        super.detach();

        this.sliceLayout = null;
    }

    @Override
    public boolean isHitPointValid(HitTestInfo hitTestInfo) {
        // A point counts when the result was not cleared and either hit the series or lies within
        // its data bounds.
        return !hitTestInfo.isCleared && (hitTestInfo.isHit || hitTestInfo.isWithinDataBounds);
    }

    @Override
    public void onObservableSeriesDrasticallyChanged() {
        final ObservableCollection<IRenderableSeries> seriesCollection = this.seriesCollection;
        // Rebinds each slice's tooltips to the current series collection so they follow added or
        // removed series.
        for (Slice slice : this.slices) {
            slice.sliceTooltips.setSourceCollection(seriesCollection);
        }
    }

    public final void updateSliceTooltips(PointF point) {
        // Returns before touching sliceLayout, which only exists while attached.
        if (!this.services.attached || !this.isEnabled) {
            return;
        }

        IAxis xAxis = this.modifier.getXAxis();
        // A missing x axis counts as not horizontal, so the tooltips are spread horizontally.
        this.horizontal = xAxis != null && xAxis.isHorizontalAxis();

        for (Slice slice : this.slices) {
            // Each slice hit-tests at its own xyCoordinate, which is also used when positioning
            // its tooltips.
            float target_x = slice.xyCoordinate.x;
            float target_y = slice.xyCoordinate.y;

            for (ISeriesTooltip tooltip : slice.sliceTooltips) {
                IRenderableSeries rSeries = tooltip.getRenderableSeries();

                if (isSeriesValid(rSeries)) {
                    IReadWriteLock dataSeriesLock = rSeries.getDataSeriesLock();
                    IReadWriteLock renderPassDataLock = rSeries.getRenderPassDataLock();
                    // Locks are taken data series first, render pass data second, and released in
                    // reverse order in the finally block.
                    dataSeriesLock.readLock();
                    renderPassDataLock.readLock();
                    try {
                        rSeries.verticalSliceHitTest(this.hitTestInfo, target_x, target_y);

                        if (!this.hitTestInfo.isCleared && (this.hitTestInfo.isHit || this.hitTestInfo.isWithinDataBounds)) {
                            tooltip.update(this.hitTestInfo, requireWithinDataBounds);
                            tooltip.placeInto(this.sliceLayout);
                            tooltip.updateTooltip(this.positioner, slice.xyCoordinate);
                            // The finally block still releases both locks before the loop moves
                            // on, and the removal below is skipped for this tooltip.
                            continue;
                        }
                    } finally {
                        renderPassDataLock.readUnlock();
                        dataSeriesLock.readUnlock();
                    }
                }

                // Reached for invalid series and for points that miss, so stale tooltips from an
                // earlier update leave the layout.
                tooltip.removeFrom(this.sliceLayout);
                tooltip.clear();
            }
        }

        // Triggers onDraw so tooltip overlays are redrawn for the new hit results.
        this.sliceLayout.invalidate();
    }

    /**
     * Takes every tooltip of every slice off the overlay and clears it, whether or not it is
     * currently shown.
     */
    public final void removeSliceTooltipsFromLayout() {
        for (Slice slice : this.slices) {
            SliceLayout sliceLayout = this.sliceLayout;

            for (ISeriesTooltip tooltip : slice.sliceTooltips) {
                tooltip.removeFrom(sliceLayout);
                tooltip.clear();
            }
        }
    }

    /**
     * Casts its arguments to View and PointF, so callers must pass a tooltip view and its slice
     * coordinate.
     */
    public static final class ViewPositioner implements Action2 {

        @Override
        public void execute(Object tooltipView, Object point) {
            View view = (View) tooltipView;

            PointF xyCoordinate = (PointF) point;

            CanvasLayout.LayoutParams layoutParams = TextAppearanceConfig.as(view.getLayoutParams(), CanvasLayout.LayoutParams.class);
            if (layoutParams == null) {
                // New params take effect through setLayoutParams, which schedules a layout on its
                // own.
                layoutParams = new SliceLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.setLeft((int) xyCoordinate.x);
                layoutParams.setTop((int) xyCoordinate.y);
                view.setLayoutParams(layoutParams);
            } else {
                layoutParams.setLeft((int) xyCoordinate.x);
                layoutParams.setTop((int) xyCoordinate.y);
                // Existing params are changed in place, so layout and redraw have to be requested
                // explicitly.
                view.requestLayout();
                view.invalidate();
            }
        }
    }

    @SuppressLint("ViewConstructor")
    public static class SliceLayout extends CanvasViewContainer {

        /**
         * Supplies the slices to draw and the horizontal flag that picks the stacking direction.
         */
        public final VerticalSliceBehaviorBase<?> sliceBehavior;
        /**
         * Parallel to childRects: the entry at each index is the child index passed to getChildAt
         * for that rect.
         */
        public final IntegerValues childOrder;
        /**
         * Bounds of the children laid out in this pass, kept sorted ascending by top or by left;
         * cleared after each onLayout.
         */
        public final List<Rect> childRects;

        public SliceLayout(Context context, VerticalSliceBehaviorBase<?> sliceBehavior) {
            super(context);
            this.sliceBehavior = sliceBehavior;
            this.childOrder = new IntegerValues();
            this.childRects = new ArrayList<Rect>();
            // ViewGroups skip onDraw by default, and the tooltip overlays are drawn there.
            this.setWillNotDraw(false);
        }

        /**
         * Calls to the background setters are ignored.
         */
        @Override
        public void setBackground(Drawable background) {
        }

        @Override
        public void setBackgroundColor(int color) {
        }

        @Override
        public void setBackgroundResource(int resid) {
        }

        @Override
        public boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
            // Other params are rejected, so a child added with them gets converted through
            // generateLayoutParams; layoutChildAt relies on this when it casts.
            return lp instanceof SliceLayoutParams;
        }

        @Override
        public ViewGroup.LayoutParams generateDefaultLayoutParams() {
            return new SliceLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
            return new SliceLayoutParams(getContext(), attrs);
        }

        @Override
        public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
            return new SliceLayoutParams(p);
        }

        /**
         * Shifts the child 6 px right and down from its point and flips it across the point where
         * it overflows. It then clamps the child to the layout and inserts its bounds into
         * childRects in sorted order. For example, with a layout width of 500, a child width of
         * 100 and left 450, the shift gives 456 to 556. That overflows, so the child moves by 12 +
         * 100 = 112 to 344 to 444, ending 6 px left of the point.
         */
        @Override
        public void layoutChildAt(View child, int left, int top, int right, int bottom) {
            SliceLayoutParams sliceLayoutParams = (SliceLayoutParams) child.getLayoutParams();

            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            // offset the child by 6 pixels from the slice point
            float shiftX = 6.f;
            float shiftY = 6.f;

            left += shiftX;
            right += shiftX;
            top += shiftY;
            bottom += shiftY;

            // if right component does not fit the layout, move it to the other side of the point
            if (right > getWidth()) {
                float xOffset = 2 * shiftX + width;
                left -= xOffset;
                right -= xOffset;
            }

            // if left component does not fit the layout
            if (left < 0) {
                int xOffset = -left;
                left += xOffset;
                right += xOffset;
            }

            if (bottom > getHeight()) {
                float yOffset = 2 * shiftY + height;
                top -= yOffset;
                bottom -= yOffset;
            }

            if (top < 0) {
                int yOffset = -top;
                top += yOffset;
                bottom += yOffset;
            }

            // The same Rect object goes into childRects, so later placement changes also update
            // these bounds.
            sliceLayoutParams.bounds.set(left, top, right, bottom);

            int index = 0;
            int visibleCount = this.childRects.size();
            if (visibleCount > 0) {
                if (this.sliceBehavior.horizontal) {
                    top = sliceLayoutParams.bounds.top;
                    // A top above the first stored rect goes straight to index 0; otherwise the
                    // scan finds the first rect with a larger top. Equal tops go after the
                    // existing ones.
                    if (top >= this.childRects.get(0).top) {
                        for (; index < visibleCount; index++) {
                            int visibleTop = this.childRects.get(index).top;
                            if (top < visibleTop) {
                                this.insertRect(index, sliceLayoutParams.bounds);
                                return;
                            }
                        }

                        // No larger top was found, so the rect is appended, paired with the
                        // running count as its child index.
                        this.childRects.add(visibleCount, sliceLayoutParams.bounds);
                        this.childOrder.add(visibleCount, this.childOrder.size());

                    } else {
                        this.insertRect(index, sliceLayoutParams.bounds);
                    }
                } else {
                    left = sliceLayoutParams.bounds.left;
                    // Same insertion as the vertical case, ordered by left edge instead of top.
                    if (left >= this.childRects.get(0).left) {
                        for (; index < visibleCount; index++) {
                            int visibleLeft = this.childRects.get(index).left;
                            if (left < visibleLeft) {
                                this.insertRect(index, sliceLayoutParams.bounds);
                                return;
                            }
                        }

                        this.childRects.add(visibleCount, sliceLayoutParams.bounds);
                        this.childOrder.add(visibleCount, this.childOrder.size());

                    } else {
                        this.insertRect(index, sliceLayoutParams.bounds);
                    }
                }
            } else {
                this.insertRect(index, sliceLayoutParams.bounds);
            }
        }

        /**
         * Records the running count as the child index, which matches getChildAt only if children
         * are laid out in index order.
         */
        public final void insertRect(int index, final Rect childRect) {
            this.childRects.add(index, childRect);
            this.childOrder.add(index, this.childOrder.size());
        }


        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);

            // Rects were collected by layoutChildAt during the base onLayout call above.
            int visibleCount = this.childOrder.size();
            if (visibleCount > 0) {
                try {
                    if (this.sliceBehavior.horizontal) {
                        this.placeViewsVertically(this.childOrder, this.childRects, visibleCount);
                    } else {
                        this.placeViewsHorizontally(this.childOrder, this.childRects, visibleCount);
                    }
                } finally {
                    // Clearing in finally means the next layout pass starts from empty lists, even
                    // if placement throws.
                    this.childOrder.clear();
                    this.childRects.clear();
                }
            }
        }

        /**
         * The first pass, from right to left, pulls each rect left so it ends before the next
         * rect's left edge, starting from the layout width. The second pass, from left to right,
         * pushes each rect right past the previous rect's right edge and lays out the child. If
         * the rects together are wider than the layout, the second pass decides the final
         * positions.
         */
        public void placeViewsHorizontally(IntegerValues childOrder, List<Rect> childRects, int visibleCount) {
            int maxRight = this.getWidth();
            for (int i = visibleCount - 1; i >= 0; i--) {
                Rect rect = childRects.get(i);
                int offset = rect.right - maxRight;
                if (offset > 0) {
                    rect.left -= offset;
                    rect.right -= offset;
                }

                maxRight = rect.left;
            }

            int minLeft = 0;
            for (int i = 0; i < visibleCount; i++) {
                int index = childOrder.get(i);
                Rect rect = childRects.get(i);

                int offset = minLeft - rect.left;
                if (offset > 0) {
                    rect.left += offset;
                    rect.right += offset;
                }

                this.getChildAt(index).layout(rect.left, rect.top, rect.right, rect.bottom);

                minLeft = rect.right;
            }
        }

        /**
         * Vertical counterpart of placeViewsHorizontally. For example, with a height of 300 and
         * rects at 100 to 150 and 120 to 170, the first pass moves the upper rect up by 30 to 70
         * to 120. The second pass then keeps 70 to 120 and 120 to 170, so they touch without
         * overlapping.
         */
        public void placeViewsVertically(IntegerValues childOrder, List<Rect> childRects, int visibleCount) {
            int maxBottom = this.getHeight();
            for (int i = visibleCount - 1; i >= 0; i--) {
                Rect rect = childRects.get(i);
                int yOffset = rect.bottom - maxBottom;
                if (yOffset > 0) {
                    rect.top -= yOffset;
                    rect.bottom -= yOffset;
                }

                maxBottom = rect.top;
            }

            int minTop = 0;
            for (int i = 0; i < visibleCount; i++) {
                int index = childOrder.get(i);
                Rect rect = childRects.get(i);

                int yOffset = minTop - rect.top;
                if (yOffset > 0) {

                    rect.top += yOffset;
                    rect.bottom += yOffset;
                }

                this.getChildAt(index).layout(rect.left, rect.top, rect.right, rect.bottom);

                minTop = rect.bottom;
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            VerticalSliceBehaviorBase<?> sliceBehavior = this.sliceBehavior;
            // Returns early once detached, so overlays are drawn only while services are attached.
            if (!sliceBehavior.services.attached) {
                return;
            }

            for (Slice slice : sliceBehavior.slices) {
                ArrayList<ISeriesTooltip> tooltips = slice.sliceTooltips;
                for (int i = 0; i < tooltips.size(); i++) {
                    ISeriesTooltip tooltip = tooltips.get(i);
                    // Only tooltips whose series info is within data bounds draw their overlay.
                    if (tooltip.getSeriesInfo().isWithinDataBounds) {
                        tooltip.onDrawTooltipOverlay(canvas);
                    }
                }
            }
        }
    }

    public static class SliceLayoutParams extends CanvasLayout.LayoutParams {

        /**
         * Filled by layoutChildAt and then adjusted in place by the placement passes.
         */
        public final Rect bounds = new Rect();

        public SliceLayoutParams(int w, int h) {
            super(w, h);
        }

        public SliceLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SliceLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
