/*
 * Draws a cursor made of a tooltip, axis tooltips and a crosshair that follow the touch point.
 * updateCurrentPoint turns each touch into a point, and the base class routes it to the master or
 * slave handlers. Each handler feeds the point to all three behaviors, marking the crosshair as
 * updating on down and move and not updating on up. The crosshair behavior is attached, detached
 * and cleared here alongside the superclass's tooltip behaviors. Theme styling goes to both
 * tooltip behaviors and to the cursor line paint.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.Paint;
import android.graphics.PointF;

import com.dalneza.bcstrade.R;
import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehavior;
import com.ixvevio.charting.modifiers.behaviors.CursorCrosshairDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.CursorTooltipBehavior;
import com.ixvevio.charting.modifiers.behaviors.DrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

import java.util.Objects;

public class CursorModifier extends TooltipModifierWithAxisLabelsBase {

    /**
     * offset and placement are passed to shiftPoint for single-pointer touches; they default to 50
     * and Top.
     */
    public float offset;
    public Placement placement;

    public final Paint cursorLinePaint;
    public final DrawableBehavior<?> crosshairBehavior;

    public CursorModifier() {
        super(new CursorTooltipBehavior<CursorModifier>(
                        CursorModifier.class,
                        R.layout.ixvevio_default_cursor_modifier_tooltip_container),
                new AxisTooltipsBehavior<CursorModifier>(CursorModifier.class));

        offset = 50.0f;
        placement = Placement.Top;

        cursorLinePaint = new Paint();
        crosshairBehavior = new CursorCrosshairDrawableBehavior<CursorModifier>(CursorModifier.class);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Attached after super.attachTo so the modifier's services are already attached; the theme
        // has already been applied inside super.attachTo, before this call.
        ModifierBehavior.attachTo(crosshairBehavior, this, true);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        tooltipBehavior.applyThemeProvider(themeProvider);
        axisTooltipsBehavior.applyThemeProvider(themeProvider);
        themeProvider.getCursorLineStyle().initPaint(cursorLinePaint);
        Objects.requireNonNull(crosshairBehavior);
    }

    @Override
    public void detach() {
        // The crosshair is detached first, while the modifier itself is still attached.
        crosshairBehavior.detach();
        super.detach();
    }

    @Override
    public void clearAll() {
        super.clearAll();
        crosshairBehavior.clear();
    }

    @Override
    public void handleMasterTouchDownEvent(PointF updatedPoint) {
        tooltipBehavior.onBeginUpdate(updatedPoint, true);

        // set copies the coordinates, so later changes to updatedPoint do not move the points
        // stored in the behaviors.
        axisTooltipsBehavior.lastUpdatePoint.set(updatedPoint);
        axisTooltipsBehavior.updateTooltips(updatedPoint, true);

        crosshairBehavior.lastUpdatePoint.set(updatedPoint);
        crosshairBehavior.isUpdating = true;
        crosshairBehavior.invalidateOverlay();
    }

    @Override
    public void handleMasterTouchMoveEvent(PointF updatedPoint) {
        tooltipBehavior.onUpdate(updatedPoint, true);

        axisTooltipsBehavior.lastUpdatePoint.set(updatedPoint);
        axisTooltipsBehavior.updateTooltips(updatedPoint, true);

        crosshairBehavior.lastUpdatePoint.set(updatedPoint);
        crosshairBehavior.isUpdating = true;
        crosshairBehavior.invalidateOverlay();
    }

    @Override
    public void handleMasterTouchUpEvent(PointF updatedPoint) {
        tooltipBehavior.onEndUpdate(updatedPoint, true);

        axisTooltipsBehavior.lastUpdatePoint.set(updatedPoint);
        axisTooltipsBehavior.removeTooltips();

        crosshairBehavior.lastUpdatePoint.set(updatedPoint);
        crosshairBehavior.isUpdating = false;
        crosshairBehavior.invalidateOverlay();
    }

    @Override
    public void handleSlaveTouchDownEvent(PointF updatedPoint) {
        tooltipBehavior.onBeginUpdate(updatedPoint, false);

        axisTooltipsBehavior.lastUpdatePoint.set(updatedPoint);
        axisTooltipsBehavior.updateTooltips(updatedPoint, false);

        // The tooltips get the unshifted point; only the crosshair point is moved down by the
        // modifier surface height, so (120, 30) on a 400-high surface becomes (120, 430). The
        // offset changes the caller's PointF, which in the base class is its shared currentPoint.
        updatedPoint.offset(0.0f, getModifierSurface().getHeight());
        crosshairBehavior.lastUpdatePoint.set(updatedPoint);
        crosshairBehavior.isUpdating = true;
        crosshairBehavior.invalidateOverlay();
    }

    @Override
    public void handleSlaveTouchMoveEvent(PointF updatedPoint) {
        tooltipBehavior.onUpdate(updatedPoint, false);

        axisTooltipsBehavior.lastUpdatePoint.set(updatedPoint);
        axisTooltipsBehavior.updateTooltips(updatedPoint, false);

        updatedPoint.offset(0.0f, getModifierSurface().getHeight());
        crosshairBehavior.lastUpdatePoint.set(updatedPoint);
        crosshairBehavior.isUpdating = true;
        crosshairBehavior.invalidateOverlay();
    }

    @Override
    public void handleSlaveTouchUpEvent(PointF updatedPoint) {
        tooltipBehavior.onEndUpdate(updatedPoint, false);

        // On up the axis tooltips are removed instead of updated.
        axisTooltipsBehavior.lastUpdatePoint.set(updatedPoint);
        axisTooltipsBehavior.removeTooltips();

        updatedPoint.offset(0.0f, getModifierSurface().getHeight());
        crosshairBehavior.lastUpdatePoint.set(updatedPoint);
        crosshairBehavior.isUpdating = false;
        crosshairBehavior.invalidateOverlay();
    }

    @Override
    public boolean updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs args) {
        PointF updatedPoint;
        // For pointers at (100, 200) and (300, 400) the point is (200, 300); unlike a single
        // pointer, this midpoint is not shifted by placement and offset.
        if (args.e.getPointerCount() == 2) {
            // two pointers: use their midpoint
            updatedPoint = new PointF(
                    (args.e.getX(0) + args.e.getX(1)) / 2,
                    (args.e.getY(0) + args.e.getY(1)) / 2);
        } else {
            updatedPoint = new PointF(args.e.getX(), args.e.getY());
            // A single pointer is shifted using the display metrics service, the placement and the
            // offset.
            TextAppearanceConfig.shiftPoint(updatedPoint, this.services.getService(IDisplayMetricsTransformer.class), null, placement, offset);
        }

        currentPoint.set(updatedPoint.x, updatedPoint.y);

        IHitTestable modifierSurface = this.getModifierSurface();
        if (modifierSurface == null) {
            throw new UnsupportedOperationException("ModifierSurface should be not null");
        }

        // Converts the point from the touch source's coordinates into the modifier surface's;
        // dispatchTouch uses the bounds result to choose between the master and slave handlers.
        args.source.translatePoint(currentPoint, modifierSurface);

        return modifierSurface.isPointWithinBounds(currentPoint.x, currentPoint.y);
    }
}
