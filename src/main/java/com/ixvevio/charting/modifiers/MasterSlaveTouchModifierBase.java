/*
 * Base for touch modifiers that act on touches inside their own surface (master) and on touches
 * that map outside it (slave). dispatchTouch turns each event into the shared currentPoint through
 * updateCurrentPoint, checks the point against the layout bounds, and runs an action that calls
 * the master or slave handler. clearAll runs on any rejected event and on disabling. Only
 * onTouchMove is overridden here; downAction and upAction hold the matching routing for down and
 * up.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class MasterSlaveTouchModifierBase extends TouchModifierBase {

    /**
     * Reused for every event and starts as NaN; CursorModifier's slave handlers offset it, so
     * after a handler runs it is not the raw touch point.
     */
    public final PointF currentPoint = new PointF(Float.NaN, Float.NaN);

    public final Action2<PointF, Boolean> moveAction = new Action2<PointF, Boolean>() {
        @Override
        public void execute(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchMoveEvent(point);
            } else {
                handleSlaveTouchMoveEvent(point);
            }
        }
    };
    public final Action2<PointF, Boolean> downAction = new Action2<PointF, Boolean>() {
        @Override
        public void execute(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchDownEvent(point);
            } else {
                handleSlaveTouchDownEvent(point);
            }
        }
    };
    public final Action2<PointF, Boolean> upAction = new Action2<PointF, Boolean>() {
        @Override
        public void execute(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchUpEvent(point);
            } else {
                handleSlaveTouchUpEvent(point);
            }
        }
    };

    @Override
    public boolean onTouchMove(ModifierTouchEventArgs args) {
        return dispatchTouch(args, moveAction);
    }

    @Override
    public void onIsEnabledChanged(boolean isEnabled) {
        if (!isEnabled) {
            clearAll();
        }
    }

    public abstract void clearAll();

    public abstract void handleSlaveTouchUpEvent(PointF updatedPoint);

    public abstract void handleSlaveTouchMoveEvent(PointF updatedPoint);

    public abstract void handleSlaveTouchDownEvent(PointF updatedPoint);

    public abstract void handleMasterTouchUpEvent(PointF updatedPoint);

    public abstract void handleMasterTouchMoveEvent(PointF updatedPoint);

    public abstract void handleMasterTouchDownEvent(PointF updatedPoint);
    
    public final boolean dispatchTouch(ModifierTouchEventArgs args, Action2<PointF, Boolean> action) {
        final IChartModifierSurface modifierSurface = getModifierSurface();
        // Tracking needs a modifier surface and the enabled flag; without them the point is not
        // updated and clearAll runs.
        boolean isTracking = modifierSurface != null && getIsEnabled();
        if (isTracking) {
            final boolean isPointWithinBounds;


            isPointWithinBounds = updateCurrentPoint(currentPoint, args);

            final ILayoutable layoutable = getModifierSurface();
            // Width is checked for every point and height only for master points: with a 500 by
            // 300 layout, (250, 350) outside the surface runs the slave handler, while (600, 100)
            // fails and calls clearAll.
            isTracking = TextAppearanceConfig.isDefined(currentPoint.x) && TextAppearanceConfig.isDefined(currentPoint.y)
                    && currentPoint.x >= 0.0f && currentPoint.x <= layoutable.getLayoutWidth();
            // the vertical range is only checked for points from this surface (master)
            if (isPointWithinBounds) {
                isTracking &= currentPoint.y >= 0.0f && currentPoint.y <= layoutable.getLayoutHeight();
            }
            if (isTracking) {
                action.execute(currentPoint, isPointWithinBounds);
            }
        }
        // clearAll runs on every rejected event, so any drawn state is removed as soon as the
        // touch leaves the tracked area.
        if (!isTracking) {
            clearAll();
        }
        return isTracking;
    }
    
    public boolean updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs args) {
        IHitTestable modifierSurface = getModifierSurface();
        if (modifierSurface == null) {
            throw new UnsupportedOperationException("ModifierSurface should be not null");
        }
        if (args.e != null) {
            currentPoint.set(args.e.getX(), args.e.getY());
            args.source.translatePoint(currentPoint, modifierSurface);
        } else {
            // With no motion event the point becomes NaN; comparisons with NaN are false, so the
            // range checks in dispatchTouch fail and clearAll runs.
            currentPoint.set(Float.NaN, Float.NaN);
        }
        return modifierSurface.isPointWithinBounds(currentPoint.x, currentPoint.y);
    }
}
