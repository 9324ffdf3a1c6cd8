/*
 * Tooltip modifier with axis labels that pairs a rollover behavior with axis tooltips, and keeps a
 * line paint styled from the theme's rollover line style.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.Paint;

import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehavior;
import com.ixvevio.charting.modifiers.behaviors.RolloverBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.observable.ObservableCollection;

public class RolloverModifier extends TooltipModifierWithAxisLabelsBase {

    public final Paint linePaint;

    public boolean rolloverEnabled;

    public RolloverModifier() {
        super(new RolloverBehavior<RolloverModifier>(RolloverModifier.class),
                new AxisTooltipsBehavior<RolloverModifier>(RolloverModifier.class));

        linePaint = new Paint();

        rolloverEnabled = true;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        themeProvider.getRolloverLineStyle().initPaint(linePaint);
    }

    /**
     * Returning null leaves the axis tooltips behavior with no observed y axes, since the base
     * passes this value to setObservableYAxes.
     */
    @Override
    public ObservableCollection<IAxis> getYAxesWithOverlays() {
        return null;
    }
}
