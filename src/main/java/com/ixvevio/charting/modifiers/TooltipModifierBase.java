package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.ObservableSmartProperty;
import com.ixvevio.core.framework.ObservableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;

/**
 * Base class for modifiers which reveal a tooltip for the series under the touch point.
 */
public abstract class TooltipModifierBase extends MasterSlaveTouchModifierBase {

    public final TooltipBehaviorBase<?> tooltipBehavior;

    /**
     * A source mode change reaches the behaviour immediately, attached or not. The default is
     * AllSeries.
     */
    public final SmartProperty<SourceMode> sourceModeProperty = new ObservableSmartProperty<SourceMode>(
            new ObservableSmartProperty.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(Object oldValue, Object newValue) {
                    tooltipBehavior.sourceMode = (SourceMode) newValue;
                }
            },
            SourceMode.AllSeries);

    /**
     * A toggle reaches the behaviour only while attached. On attach, the current value is passed
     * to ModifierBehavior.attachTo instead.
     */
    public final SmartPropertyBoolean showTooltipProperty = new ObservableSmartPropertyBoolean(
            new ObservableSmartPropertyBoolean.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(boolean oldValue, boolean newValue) {
                    if (services.attached) {
                        tooltipBehavior.setIsEnabled(newValue);
                    }
                }
            },
            true);

    public TooltipModifierBase(TooltipBehaviorBase<?> tooltipBehavior) {
        this.tooltipBehavior = tooltipBehavior;
    }

    /**
     * Series are cleared first, then set again only while tooltips are shown, so hiding tooltips
     * leaves the behaviour with no series. This needs parentSurface to be set.
     */
    public final void updateSeries() {
        tooltipBehavior.setObservableSeries(null);
        if (showTooltipProperty.value) {
            tooltipBehavior.setObservableSeries(parentSurface.getRenderableSeries());
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        tooltipBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        ModifierBehavior.attachTo(tooltipBehavior, this, showTooltipProperty.value);

        updateSeries();
    }

    @Override
    public void detach() {
        // Series are released before the behaviour detaches, and both happen before the base
        // detach.
        tooltipBehavior.setObservableSeries(null);
        tooltipBehavior.detach();

        super.detach();
    }

    /**
     * Slave events pass false where master events pass true.
     */
    @Override
    public void handleSlaveTouchDownEvent(PointF touchPoint) {
        tooltipBehavior.onBeginUpdate(touchPoint, false);
    }

    @Override
    public void handleSlaveTouchMoveEvent(PointF touchPoint) {
        tooltipBehavior.onUpdate(touchPoint, false);
    }

    @Override
    public void handleSlaveTouchUpEvent(PointF touchPoint) {
        tooltipBehavior.onEndUpdate(touchPoint, false);
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
        updateSeries();
    }

}
