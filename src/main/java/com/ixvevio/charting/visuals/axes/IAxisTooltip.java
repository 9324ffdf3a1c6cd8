/*
 * Axis tooltip that accepts axis info updates and theming, and whose updateTooltip runs a callback
 * on a View to rewrite the axis text.
 */
package com.ixvevio.charting.visuals.axes;

import android.view.View;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.ITooltip;
import com.ixvevio.core.common.Action1;

public interface IAxisTooltip extends ITooltip, IAxisInfoUpdatable, IThemeable {
    void updateTooltip(Action1<View> axisTextUpdater);
}
