/*
 * Shows a tooltip and a cross marker at the touch point. The tooltip behavior from the base and a
 * cross behavior owned here are both driven by the master touch handlers, which store the point,
 * set whether an update is in progress and redraw the overlay. updateCurrentPoint decides where
 * the tooltip anchors: the midpoint of two fingers, or a single finger shifted by placement and
 * tooltipOffset. It then maps that point into the modifier surface. The cross behavior is attached
 * after the base behaviors and detached before them.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.dalneza.bcstrade.R;
import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.behaviors.CrossDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * The TooltipModifier reveals a tooltip when tapping series on the chart. Tap on each series
 * to reveal the series name and values in a tooltip which moves to follow the touch point.
 */
public class TooltipModifier extends TooltipModifierBase {

    public final CrossDrawableBehavior<?> crossBehavior;

    public float tooltipOffset;
    public Placement placement;

    public TooltipModifier() {
        super(new TooltipBehavior<TooltipModifier>(TooltipModifier.class, R.layout.ixvevio_default_tooltip_modifier_tooltip_container));
        crossBehavior = new CrossDrawableBehavior<TooltipModifier>(TooltipModifier.class);

        tooltipOffset = 50f;

        placement = Placement.Top;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        // The cross marker paint is styled from the theme's cross pointer line style, after the
        // base has applied the tooltip theme.
        themeProvider.getCrossPointerLineStyle().initPaint(crossBehavior.tooltipPointMarkerPaint);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // Attached with true, so the cross is enabled regardless of showTooltipProperty.
        ModifierBehavior.attachTo(crossBehavior, this, true);
    }

    @Override
    public void clearAll() {
        tooltipBehavior.clear();

        crossBehavior.clear();
    }

    @Override
    public void detach() {
        crossBehavior.detach();

        super.detach();
    }

    @Override
    public void handleMasterTouchDownEvent(PointF touchPoint) {
        tooltipBehavior.onBeginUpdate(touchPoint, true);
        crossBehavior.lastUpdatePoint.set(touchPoint);
        crossBehavior.isUpdating = true;
        crossBehavior.invalidateOverlay();
    }

    @Override
    public void handleMasterTouchMoveEvent(PointF touchPoint) {
        tooltipBehavior.onUpdate(touchPoint, true);
        crossBehavior.lastUpdatePoint.set(touchPoint);
        crossBehavior.isUpdating = true;
        crossBehavior.invalidateOverlay();
    }

    @Override
    public void handleMasterTouchUpEvent(PointF touchPoint) {
        tooltipBehavior.onEndUpdate(touchPoint, true);
        crossBehavior.lastUpdatePoint.set(touchPoint);
        crossBehavior.isUpdating = false;
        crossBehavior.invalidateOverlay();
    }

    @Override
    public boolean updateCurrentPoint(PointF refPoint, ModifierTouchEventArgs args) {
        PointF stickEventPoint;
        MotionEvent event = args.e;
        // Two fingers anchor at their midpoint with no offset applied, so (100, 200) and (300,
        // 400) give (200, 300). Any other pointer count uses the first pointer, shifted by
        // shiftPoint.
        if (event.getPointerCount() == 2) {
            float x1 = event.getX(0);
            float x2 = event.getX(1);
            float y1 = event.getY(0);
            float y2 = event.getY(1);
            stickEventPoint = new PointF((x1 + x2) / 2, (y1 + y2) / 2);
        } else {
            stickEventPoint = new PointF(event.getX(), event.getY());
            IDisplayMetricsTransformer displayMetricsTransformer = services.getService(IDisplayMetricsTransformer.class);
            TextAppearanceConfig.shiftPoint(stickEventPoint, displayMetricsTransformer, null, placement, tooltipOffset);
        }

        IHitTestable modifierSurface = getModifierSurface();
        if (modifierSurface == null) {
            // The point cannot be mapped without a modifier surface, so this throws instead of
            // returning false.
            throw new UnsupportedOperationException("ModifierSurface should be not null");
        }
        refPoint.set(stickEventPoint.x, stickEventPoint.y);
        args.source.translatePoint(refPoint, modifierSurface);
        // refPoint now holds the point in modifier-surface coordinates, and the result tells the
        // caller whether that point lies inside the surface.
        return modifierSurface.isPointWithinBounds(refPoint.x, refPoint.y);
    }
}
