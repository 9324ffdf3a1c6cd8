package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;

/**
 * The layer over an axis where modifiers put the axis's tooltips.
 */
public interface IAxisModifierSurface extends IAnnotationSurface {
    Context getContext();

    void setClipChildren(boolean clipChildren);
}
