/*
 * Holds the state shared by every chart modifier: its own service container, an enabled flag and a
 * flag for receiving events that were already handled. Changes to the enabled flag go through
 * setIsEnabled, which calls the onIsEnabledChanged hook only on a real change. The series, motion
 * and theme callbacks are empty defaults for subclasses to override.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.IReceiveMotionEvents;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class ChartModifierCore implements IChartModifierCore, IReceiveMotionEvents {

    /**
     * Uses the runtime class, so getName returns the subclass name, for example "CursorModifier",
     * rather than "ChartModifierCore".
     */
    public final String TAG = this.getClass().getSimpleName();

    public final AttachableServiceContainer services = new AttachableServiceContainer();

    public boolean receiveHandledEvents;

    public boolean enabled = true;

    public ChartModifierCore() {
        // Registers this modifier in its own container so it can be looked up there under
        // IChartModifierCore.
        services.services.put(IChartModifierCore.class, this);
    }

    @Override
    public final boolean isAttached() {
        return services.attached;
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    public final boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    @Override
    public final boolean getIsEnabled() {
        return enabled;
    }

    @Override
    public final void setIsEnabled(boolean isEnabled) {
        // The comparison comes before the assignment: calling setIsEnabled(true) on an enabled
        // modifier stores true again but fires no hook.
        boolean isIsEnabledChanged = enabled != isEnabled;
        enabled = isEnabled;
        if (isIsEnabledChanged) {
            onIsEnabledChanged(isEnabled);
        }
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    public void onIsEnabledChanged(boolean isEnabled) {
    }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> e) {
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> e) {
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
    }

    @Override
    public void onGenericMotion(ModifierTouchEventArgs args) {
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }
}
