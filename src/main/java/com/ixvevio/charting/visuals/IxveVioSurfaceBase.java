/*
 * Forms the abstract base view for a chart surface: it owns a per-surface service container, a
 * theme id, update suspension with deferred invalidation, and fan-out of motion events to
 * registered dispatchers. The constructor opens an UpdateSuspender and registers services.
 * onAttachedToWindow later disposes that suspender. invalidateElement either redraws at once or,
 * while suspended, leaves the invalidated flag set so that resumeUpdates redraws once later. Touch
 * and generic motion events go to the view's own handling first and then to every dispatcher, and
 * the results are OR-ed together.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dalneza.bcstrade.R;
import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.DisplayMetricsTransformer;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.messaging.EventAggregator;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;
import com.ixvevio.core.utility.touch.IMotionEventManager;
import com.ixvevio.core.utility.touch.IPublishMotionEvents;
import com.ixvevio.core.utility.touch.MotionEventManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IxveVioSurfaceBase extends LayoutableViewGroup implements IIxveVioSurfaceBase {
    /**
     * Filled by registerServices, which casts this field to ServiceContainer, so it must stay a
     * ServiceContainer.
     */
    public final IServiceContainer services = new ServiceContainer();

    /**
     * Returned by getUpdateSuspenderCount so that suspension state can be counted per surface.
     */
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();

    public int themeId = R.style.IxveVio_DarkStyle;

    public UpdateSuspender updateSuspender;
    /**
     * Set on every invalidation and cleared only after a redraw attempt. It is volatile so that a
     * redraw requested on one thread is seen by resumeUpdates on another.
     */
    public volatile boolean invalidated = false;

    public IxveVioSurfaceBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // touches ThemeManager so that its static state is initialised
        Map<Integer, IThemeProvider> themeProviders = ThemeManager.themeProviders;
        // Stays open from construction until onAttachedToWindow disposes it, so the surface is
        // under this suspension while it is not yet attached.
        updateSuspender = new UpdateSuspender(this);

        registerServices(services, context);
    }

    /**
     * Registers this surface as both IIxveVioSurfaceBase and IPublishMotionEvents, plus fresh
     * aggregator, motion and metrics instances. The cast needs services to be a ServiceContainer.
     */
    public void registerServices(final IServiceContainer services, final Context context) {
        ServiceContainer container = (ServiceContainer) services;
        container.services.put(IIxveVioSurfaceBase.class, this);
        container.services.put(IPublishMotionEvents.class, this);
        // Each surface gets its own aggregator, motion event manager and metrics transformer
        // instead of sharing them.
        container.services.put(IEventAggregator.class, new EventAggregator());
        container.services.put(IMotionEventManager.class, new MotionEventManager());
        container.services.put(IDisplayMetricsTransformer.class, new DisplayMetricsTransformer(context));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After the first attach the field is null, so attaching again later does not dispose
        // anything a second time.
        if (updateSuspender != null) {
            updateSuspender.dispose();
            updateSuspender = null;
        }
    }

    @Override
    public final int getTheme() {
        return themeId;
    }

    @Override
    public abstract IChartModifierSurface getModifierSurface();

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // The theme id is stored before the background is set, so getTheme already reports the new
        // theme while the background resource is applied.
        themeId = themeProvider.getThemeId();
        //noinspection ResourceType
        setBackgroundResource(themeProvider.getIxveVioSurfaceBackground());
    }

    public final void setTheme(int themeId) {

        // Asking for the current theme returns early and skips the suspend and reapply cycle.
        if (this.themeId == themeId) {
            return;
        }

        try {
            // Suspends updates while the theme is applied, so its changes result in at most one
            // deferred redraw once the suspender is disposed.
            IDisposable updateSuspender = new UpdateSuspender(this);
            try {
                ThemeManager.applyTheme(this, themeId, getContext());
            } catch (Throwable t) {
                try {
                    updateSuspender.dispose();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
                throw t;
            }
            updateSuspender.dispose();
        } catch (Exception e) {
            Log.e("Exception", null, e);
        }
    }

    @Override
    public final UpdateSuspender suspendUpdates() {
        // Each call returns a new suspender, and the caller must dispose it to end that
        // suspension.
        return new UpdateSuspender(this);
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    public abstract void invalidateRenderSurface();

    @Override
    public void invalidateElement() {
        // The flag is set before the suspension check. While suspended, it stays true so that
        // resumeUpdates can perform the missed redraw.
        invalidated = true;
        if (!getIsSuspended()) {
            try {
                invalidateRenderSurface();
            } finally {
                invalidated = false;
            }
        }
    }

    @Override
    public void resumeUpdates(UpdateSuspender suspender) {
        // The suspender argument is ignored; a redraw happens only if an invalidation arrived
        // while updates were suspended.
        if (invalidated) {
            try {
                invalidateRenderSurface();
            } finally {
                invalidated = false;
            }
        }
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        return TextAppearanceConfig.isPointWithinBounds(this, x, y);
    }

    @Override
    public final boolean translatePoint(PointF point, IHitTestable toViewGroup) {
        // Always reports success once the point has been translated into the target view's
        // coordinates.
        TextAppearanceConfig.translatePoint(this, point, toViewGroup.getView());
        return true;
    }

    @Override
    public final View getView() {
        return this;
    }

    /**
     * Guarded by its own monitor, which add, remove and both dispatch loops lock.
     */
    public final ArrayList<IMotionEventDispatcher> motionEventDispatchers = new ArrayList<>();

    @Override
    public final void addMotionEventDispatcher(IMotionEventDispatcher dispatcher) {

        TextAppearanceConfig.notNull(dispatcher, "dispatcher");

        synchronized (motionEventDispatchers) {
            motionEventDispatchers.add(dispatcher);
        }
    }

    @Override
    public final void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
        synchronized (motionEventDispatchers) {
            motionEventDispatchers.remove(dispatcher);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {

        // The view's own handling runs first, and the dispatchers then see the event whatever it
        // returned.
        boolean result = super.onGenericMotionEvent(motionEvent);

        synchronized (motionEventDispatchers) {
            // The size is read once before the loop. Because |= does not short-circuit, every
            // dispatcher receives the event. For example, super returns false and two dispatchers
            // return false and true, so the result is true.
            for (int i = 0, n = motionEventDispatchers.size(); i < n; i++) {
                IMotionEventDispatcher dispatcher = motionEventDispatchers.get(i);
                result |= dispatcher.onGenericMotionEvent(motionEvent);
            }
        }

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        boolean result = super.onTouchEvent(motionEvent);

        synchronized (motionEventDispatchers) {
            for (int i = 0, n = motionEventDispatchers.size(); i < n; i++) {
                IMotionEventDispatcher dispatcher = motionEventDispatchers.get(i);
                // Same pattern as the generic handler: the result is true if the view or any one
                // dispatcher consumed the touch.
                result |= dispatcher.onTouchEvent(motionEvent);
            }
        }

        return result;
    }
}
