/*
 * Converts density-independent pixel values to whole device pixels, using the display metrics
 * taken from the context's resources at construction.
 */
package com.ixvevio.charting.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayMetricsTransformer implements IDisplayMetricsTransformer
{
    public final DisplayMetrics displayMetrics;

    public DisplayMetricsTransformer(Context context)
    {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int transformFromDeviceIndependentPixels(float px)
    {
        // The value is scaled by screen density; for example, 10 at density 2.625 gives 26.25,
        // which rounds to 26.
        float fixedPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, displayMetrics);
        return Math.round(fixedPx);
    }
}
