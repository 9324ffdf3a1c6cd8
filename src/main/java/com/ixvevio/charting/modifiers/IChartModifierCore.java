/*
 * Minimal contract for a chart modifier: it provides services, receives motion events, accepts
 * themes, attaches and detaches, supplies a context, hears series changes and can be enabled or
 * disabled.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.IRenderableSeriesChangeListener;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IContextProvider;
import com.ixvevio.core.utility.touch.IReceiveMotionEvents;

public interface IChartModifierCore extends IServiceProvider,
                                            IReceiveMotionEvents,
                                            IThemeable,
                                            IAttachable,
                                            IContextProvider,
                                            IRenderableSeriesChangeListener {

    /**
     * The layer whose bounds touch points are checked against.
     */
    IChartModifierSurface getModifierSurface();

    @Override
    boolean getIsEnabled();

    void setIsEnabled(boolean isEnabled);
}
