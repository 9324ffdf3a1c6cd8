/*
 * Gathers the chart view's service, theme, suspension, redraw, touch and hit-test roles in one
 * interface; most getters below share names and types with Android View methods, so a View
 * subclass gets them for free.
 */
package com.ixvevio.charting.visuals;

import android.graphics.drawable.Drawable;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IContextProvider;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.core.utility.touch.IPublishMotionEvents;

/**
 * The view a chart is drawn in: its services, theme, modifier surface and size.
 */
public interface IIxveVioSurfaceBase extends IServiceProvider, IThemeable, ISuspendable, IInvalidatableElement,
        IPublishMotionEvents, IHitTestable, IContextProvider {
    int getTheme();

    IChartModifierSurface getModifierSurface();

    boolean getIsSuspended();

    int getWidth();

    int getHeight();

    /**
     * Padding in pixels, as on any Android view.
     */
    int getPaddingLeft();

    int getPaddingTop();

    int getPaddingRight();

    int getPaddingBottom();

    Drawable getBackground();
}
