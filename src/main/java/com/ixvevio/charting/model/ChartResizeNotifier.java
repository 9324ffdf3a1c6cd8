/*
 * Receives resize messages through the Action1 interface, casts each to ResizedMessage and passes
 * it to TextAppearanceConfig.onParentSurfaceResized. It passes the listener list it was given at
 * construction, keeping a reference to that list, so the listeners in the list when the message
 * arrives are notified.
 */
package com.ixvevio.charting.model;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartResizeListener;
import com.ixvevio.core.common.Action1;

import java.util.List;

public final class ChartResizeNotifier implements Action1 {

    public final List<? extends IChartResizeListener> listeners;

    public ChartResizeNotifier(List<? extends IChartResizeListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void execute(Object message) {
        ResizedMessage resizedMessage = (ResizedMessage) message;
        TextAppearanceConfig.onParentSurfaceResized(listeners, resizedMessage);
    }
}
