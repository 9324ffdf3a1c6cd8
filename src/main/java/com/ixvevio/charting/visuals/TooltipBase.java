/*
 * Shows a tooltip as a text view and adds it to a view container or removes it using the
 * container's safeAdd and safeRemove.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.widget.TextView;

import com.ixvevio.core.framework.IViewContainer;

/**
 * A tooltip shown as text.
 */
public abstract class TooltipBase extends TextView implements ITooltip {
    public TooltipBase(Context context) {
        super(context);
    }

    @Override
    public void placeInto(IViewContainer container) {
        container.safeAdd(this);
    }

    @Override
    public void removeFrom(IViewContainer container) {
        container.safeRemove(this);
    }
}
