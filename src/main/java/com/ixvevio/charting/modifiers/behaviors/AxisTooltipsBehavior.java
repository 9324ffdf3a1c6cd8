/*
 * Positions axis tooltips that follow a touch point. Each call translates the point into the
 * axis's own space, reads the data value under it, and then either shows the tooltip at that spot
 * on the axis modifier surface or removes it when the point falls outside the axis. Both the X and
 * Y update hooks route through placeTooltip. One shared TooltipViewPlacer carries the axis and
 * coordinate into the tooltip's layout callback, which sets offsets on the view's CanvasLayout
 * parameters according to axis orientation and alignment.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;
import android.view.View;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisTooltip;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.framework.DisposableBase;

public class AxisTooltipsBehavior<T extends IChartModifier> extends AxisTooltipsBehaviorBase<T> implements Func1<IAxis, IAxisTooltip> {
    /**
     * Scratch point reused on every placement so no allocation happens per event; it holds the
     * point after translation into the axis's space.
     */
    public final PointF translatedPoint = new PointF();
    public final TooltipViewPlacer placer = new TooltipViewPlacer();

    public AxisTooltipsBehavior(Class<T> cls) {
        super(cls);
    }

    /**
     * The untranslated coordinate is turned into a data value, while the translated one decides
     * visibility and placement. The calculator picks the component: x for a horizontal calculator,
     * y otherwise.
     */
    public final void placeTooltip(IAxisTooltip tooltip, PointF pt) {
        final IAxis axis = tooltip.getAxis();
        translatedPoint.set(pt);
        modifier.getModifierSurface().translatePoint(translatedPoint, axis);
        float dataCoordinate = pt.x, coordinate = translatedPoint.x;

        final ICoordinateCalculator coordinateCalculator = axis.getCurrentCoordinateCalculator();
        if (!coordinateCalculator.isHorizontalAxisCalculator()) {
            dataCoordinate = pt.y;
            coordinate = translatedPoint.y;
        }

        // Bounds are inclusive at both ends. For example, on an axis 300 px wide a translated x of
        // 0 or 300 shows the tooltip, but 310 removes it.
        final boolean isPointInsideAxis = axis.isHorizontalAxis() ?
                coordinate <= axis.getLayoutWidth() && coordinate >= 0 :
                coordinate <= axis.getLayoutHeight() && coordinate >= 0;

        if (isPointInsideAxis) {
            tooltip.update(coordinateCalculator.getDataValue(dataCoordinate));
            tooltip.placeInto(tooltip.getAxis().getAxisModifierSurface());
            // The placer is shared, so its fields mean something only while updateTooltip runs;
            // clearing axis in finally stops it holding the axis afterwards, even if the update
            // throws.
            try {
                placer.axis = axis;
                placer.coordinate = coordinate;
                tooltip.updateTooltip(placer);
            } finally {
                placer.axis = null;
            }
        } else {
            tooltip.removeFrom(axis.getAxisModifierSurface());
        }
    }

    @Override
    public void updateXAxisTooltip(IAxisTooltip tooltip, PointF point) {
        placeTooltip(tooltip, point);
    }

    @Override
    public void updateYAxisTooltip(IAxisTooltip tooltip, PointF point) {
        placeTooltip(tooltip, point);
    }

    public static final class TooltipViewPlacer extends DisposableBase implements Action1<View> {

        public IAxis axis;
        public float coordinate;

        /**
         * The int cast truncates, so a coordinate of 120.8 places the tooltip at 120. Horizontal
         * axes follow the coordinate along x and pin to an edge along y; vertical axes do the
         * reverse.
         */
        public final void applyLayout(CanvasLayout.LayoutParams lp) {
            // X
            final IAxis axis = this.axis;
            final float coordinate = this.coordinate;
            if (axis.isHorizontalAxis()) {
                lp.setLeftWithAlignment((int) coordinate, 1);
            } else {
                final AxisAlignment axisAlignment = axis.getAxisAlignment();
                if (axisAlignment == AxisAlignment.Auto || axisAlignment == AxisAlignment.Right) {
                    lp.setLeft(0);
                } else {
                    // zero horizontal offset with horizontal alignment flag 2, vertical flags kept
                    lp.x = 0;
                    lp.position &= 2;
                    lp.alignment = lp.alignment & 0xc | 2;
                }
            }

            // Y
            if (axis.isHorizontalAxis()) {
                final AxisAlignment axisAlignment = axis.getAxisAlignment();
                if (axisAlignment == AxisAlignment.Auto || axisAlignment == AxisAlignment.Bottom) {
                    lp.setTop(0);
                } else {
                    // zero vertical offset with vertical alignment flag 8, horizontal flags kept
                    lp.y = 0;
                    lp.position &= 1;
                    lp.alignment = lp.alignment & 3 | 8;
                }
            } else {
                lp.setTopWithAlignment((int) coordinate, 4);
            }
        }

        @Override
        public void dispose() {
            axis = null;
        }

        @Override
        public void execute(View view) {
            // Params that are not CanvasLayout ones are replaced by fresh wrap-content params.
            // Existing ones are edited in place, which does not notify the view, hence the
            // explicit requestLayout and invalidate.
            final CanvasLayout.LayoutParams lp = TextAppearanceConfig.as(view.getLayoutParams(), CanvasLayout.LayoutParams.class);
            if (lp == null) {
                CanvasLayout.LayoutParams params = new CanvasLayout.LayoutParams(CanvasLayout.LayoutParams.WRAP_CONTENT, CanvasLayout.LayoutParams.WRAP_CONTENT);
                applyLayout(params);
                view.setLayoutParams(params);
            } else {
                applyLayout(lp);
                view.requestLayout();
                view.invalidate();
            }
        }
    }
}
