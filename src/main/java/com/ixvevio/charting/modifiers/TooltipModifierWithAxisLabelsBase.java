/*
 * Extends the tooltip base with an axis tooltips behavior that shows labels on the axes at the
 * touch point. Each touch handler first updates the series tooltip and then stores the point in
 * the axis behavior. On down and move it updates the axis tooltips, and on up it removes them; the
 * master flag tells both behaviors which side the event came from. The axis behavior observes the
 * parent's x axes and the y axes from getYAxesWithOverlays, rebound on attach and on drastic axis
 * changes.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehaviorBase;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipModifierWithAxisLabelsBase extends TooltipModifierBase {

    public final AxisTooltipsBehaviorBase<?> axisTooltipsBehavior;

    /**
     * Read only when axes are bound, in attachTo (where it is also the behavior's enabled flag)
     * and in the drastic-change handlers, so changing it later takes effect at the next rebinding.
     */
    public boolean axisTooltipsEnabled;

    public TooltipModifierWithAxisLabelsBase(TooltipBehaviorBase<?> tooltipBehavior,
                                             AxisTooltipsBehaviorBase<?> axisTooltipsBehavior) {
        super(tooltipBehavior);

        this.axisTooltipsBehavior = axisTooltipsBehavior;

        axisTooltipsEnabled = true;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        axisTooltipsBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        ModifierBehavior.attachTo(axisTooltipsBehavior, this, axisTooltipsEnabled);

        updateXAxes();

        // Y axes go through getYAxesWithOverlays so a subclass can supply its own collection.
        axisTooltipsBehavior.setObservableYAxes(null);
        if (axisTooltipsEnabled) {
            axisTooltipsBehavior.setObservableYAxes(getYAxesWithOverlays());
        }
    }

    public final void updateXAxes() {
        // Clearing first means a disabled modifier ends with no observed x axes instead of a stale
        // collection.
        axisTooltipsBehavior.setObservableXAxes(null);
        if (axisTooltipsEnabled) {
            axisTooltipsBehavior.setObservableXAxes(parentSurface.getXAxes());
        }
    }

    @Override
    public void clearAll() {
        tooltipBehavior.clear();
        axisTooltipsBehavior.resetLastUpdatePoint();
        axisTooltipsBehavior.removeTooltips();
    }

    @Override
    public void detach() {
        // Axis collections are released before the behavior detaches, and the tooltip base
        // detaches last.
        axisTooltipsBehavior.setObservableXAxes(null);
        axisTooltipsBehavior.setObservableYAxes(null);
        axisTooltipsBehavior.detach();

        super.detach();
    }

    /**
     * Needs parentSurface, so it is valid only while attached.
     */
    public ObservableCollection<IAxis> getYAxesWithOverlays() {
        return parentSurface.getYAxes();
    }

    @Override
    public void handleMasterTouchDownEvent(PointF touchPoint) {
        tooltipBehavior.onBeginUpdate(touchPoint, true);
        axisTooltipsBehavior.lastUpdatePoint.set(touchPoint);
        axisTooltipsBehavior.updateTooltips(touchPoint, true);
    }

    @Override
    public void handleMasterTouchMoveEvent(PointF touchPoint) {
        tooltipBehavior.onUpdate(touchPoint, true);
        axisTooltipsBehavior.lastUpdatePoint.set(touchPoint);
        axisTooltipsBehavior.updateTooltips(touchPoint, true);
    }

    @Override
    public void handleMasterTouchUpEvent(PointF touchPoint) {
        tooltipBehavior.onEndUpdate(touchPoint, true);
        axisTooltipsBehavior.lastUpdatePoint.set(touchPoint);
        // On touch up the point is still stored, but the axis labels are removed instead of
        // updated.
        axisTooltipsBehavior.removeTooltips();
    }

    @Override
    public void handleSlaveTouchDownEvent(PointF touchPoint) {
        tooltipBehavior.onBeginUpdate(touchPoint, false);
        axisTooltipsBehavior.lastUpdatePoint.set(touchPoint);
        axisTooltipsBehavior.updateTooltips(touchPoint, false);
    }

    @Override
    public void handleSlaveTouchMoveEvent(PointF touchPoint) {
        tooltipBehavior.onUpdate(touchPoint, false);
        axisTooltipsBehavior.lastUpdatePoint.set(touchPoint);
        axisTooltipsBehavior.updateTooltips(touchPoint, false);
    }

    @Override
    public void handleSlaveTouchUpEvent(PointF touchPoint) {
        tooltipBehavior.onEndUpdate(touchPoint, false);
        axisTooltipsBehavior.lastUpdatePoint.set(touchPoint);
        axisTooltipsBehavior.removeTooltips();
    }

    @Override
    public void onXAxesDrasticallyChanged() {
        updateXAxes();
    }

    @Override
    public void onYAxesDrasticallyChanged() {
        axisTooltipsBehavior.setObservableYAxes(null);
        if (axisTooltipsEnabled) {
            axisTooltipsBehavior.setObservableYAxes(getYAxesWithOverlays());
        }
    }

}
