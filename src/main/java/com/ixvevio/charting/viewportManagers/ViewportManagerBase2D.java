/*
 * Drives the visible ranges of a parent surface's axes; on attach, the surface is resolved from
 * services by the class given to the constructor. Each x axis is animated to its maximum range,
 * and a coordinate calculator for that target is collected by axis id. Each y axis is animated to
 * its maximum range, or, when the surface has series, to a range windowed by such calculators.
 * Auto-ranging rewrites an axis's visible range in place. Range animation and invalidation do
 * nothing while detached.
 */
package com.ixvevio.charting.viewportManagers;

import android.util.Log;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.data.model.IRange;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ViewportManagerBase2D<TParentSurface extends IIxveVioSurface> implements IViewportManager
{
    public final Class<TParentSurface> surfaceClass;

    public ViewportManagerBase2D(Class<TParentSurface> surfaceClass)
    {
        this.surfaceClass = surfaceClass;
    }

    /**
     * Returned by getUpdateSuspenderCount for the suspenders that suspendUpdates creates on this
     * manager.
     */
    public final AtomicInteger suspenderCount = new AtomicInteger();
    public boolean attached;

    public TParentSurface parentSurface;

    public final void animateYAxes(Map<String, ICoordinateCalculator> xCalculators, long duration)
    {
        if (!this.attached) return;

        // With no series there is nothing to window, so each y axis goes to its maximum range
        // instead.
        boolean performSeriesYRangeAutoFit = TextAppearanceConfig.isNullOrEmpty(parentSurface.getRenderableSeries());

        try (UpdateSuspender ignored = this.suspendUpdates())
        {
            for (IAxis yAxis : parentSurface.getYAxes())
            {
                IRange targetRange = performSeriesYRangeAutoFit
                        ? yAxis.getMaximumRange()
                        : yAxis.getWindowedYRange(xCalculators);

                yAxis.animateVisibleRangeTo(targetRange, duration);
            }
        }
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        parentSurface = services.getService(surfaceClass);
        this.attached = true;
    }

    public final Map<String, ICoordinateCalculator> createXCoordinateCalculators(long duration)
    {
        if (!this.attached) return Collections.emptyMap();

        Map<String, ICoordinateCalculator> xCalculators = new HashMap<>();

        for (IAxis xAxis : parentSurface.getXAxes())
        {
            IAxisCore axis = (IAxisCore)xAxis;
            IRange targetRange = axis.getMaximumRange();
            // The calculator is built from the target range, not the current one, so y windowing
            // can use the range the x axis is heading to.
            ICoordinateCalculator calculator = axis.createCoordinateCalculatorFrom(targetRange);
            axis.animateVisibleRangeTo(targetRange, duration);
            // An axis that shares an id with an earlier one overwrites that entry in the map.
            xCalculators.put(axis.getAxisId(), calculator);
        }

        return xCalculators;
    }

    @Override
    public void detach()
    {
        parentSurface = null;
        this.attached = false;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount()
    {
        return this.suspenderCount;
    }

    @Override
    public final void invalidateElement()
    {
        // Forwards only while attached, because the parent surface is null before attach and after
        // detach.
        if (this.attached) parentSurface.invalidateElement();
    }

    @Override
    public boolean isAttached()
    {
        return this.attached;
    }

    @Override
    public final UpdateSuspender suspendUpdates()
    {
        return new UpdateSuspender(this);
    }

    public final void tryPerformAutoRange(IAxisCore axis)
    {
        // Does nothing while this manager itself is suspended.
        if (UpdateSuspender.getIsSuspended(this)) return;

        try (UpdateSuspender suspendIegnored = axis.suspendUpdates())
        {
            // The axis stays suspended while its range is rewritten, and resumeOnDispose is
            // cleared before any work is done.
            suspendIegnored.resumeOnDispose = false;

            // && binds tighter than ||, so Always always qualifies, while Once qualifies only when
            // the visible range is invalid or still the default; for example, Once with a valid
            // user-set range returns here untouched.
            boolean performAutoRange = axis.getAutoRange() == AutoRange.Always
                    || axis.getAutoRange() == AutoRange.Once
                    && (!axis.hasValidVisibleRange() || axis.hasDefaultVisibleRange());

            if (!performAutoRange) return;

            switch (axis.getAutoRange())
            {
                case Always:
                case Once:

                    IRange targetRange = axis.getMaximumRange(true);

                    if (null != targetRange && targetRange.getIsDefined())
                    {
                        IRange currentRange = axis.getVisibleRange();
                        // The existing range object is mutated instead of replaced, and a null or
                        // undefined target leaves it as it is.
                        currentRange.setMinMaxDouble(targetRange.getMinAsDouble(), targetRange.getMaxAsDouble());
                    }

                    break;
            }
        }
        catch (Exception e)
        {
            // Exceptions are logged and not rethrown to the caller.
            Log.e("Exception", null, e);
        }
    }

    @Override
    public void resumeUpdates(@SuppressWarnings("unused") UpdateSuspender with)
    {
    }

    @Override
    public void zoomExtentsY()
    {
        // The same as animateZoomExtentsY, with no x calculators and zero duration.
        animateYAxes(null, 0L);
    }

    @Override
    public void animateZoomExtentsY(long duration)
    {
        animateYAxes(null, duration);
    }
}
