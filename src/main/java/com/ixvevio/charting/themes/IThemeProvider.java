/*
 * A read-only set of theme values that drawing code pulls from, keyed by a theme id. It covers
 * background resources, pen, brush and font styles, tick lengths and an annotation grip.
 * ThemeColorProvider fills one from a styled theme resource, and ThemeManager caches it per id.
 */
package com.ixvevio.charting.themes;

import com.ixvevio.charting.visuals.annotations.IResizingGrip;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IThemeProvider {

    int getThemeId();

    /**
     * In ThemeColorProvider, this and the next two ints are drawable resource ids rather than
     * colors.
     */
    int getIxveVioSurfaceBackground();

    int getLabelBackground();

    int getAxisTooltipBackground();

    PenStyle getMajorGridLineStyle();

    PenStyle getMinorGridLineStyle();

    /**
     * ThemeColorProvider reads both tick lengths with TypedArray.getDimension, so they are float
     * pixel values.
     */
    float getMajorTickLineLength();

    float getMinorTickLineLength();

    BrushStyle getAxisBandsStyle();

    PenStyle getRolloverLineStyle();

    BrushStyle getRenderableSeriesAreaFillStyle();

    PenStyle getRenderableSeriesAreaBorderStyle();

    FontStyle getTickTextStyle();

    FontStyle getAxisTitleTextStyle();

    FontStyle getAxisTooltipTextStyle();

    PenStyle getCursorLineStyle();

    PenStyle getCrossPointerLineStyle();

    BrushStyle getDefaultMountainFillStyle();

    PenStyle getDefaultMountainLineStyle();

    BrushStyle getDefaultColumnFillStyle();

    PenStyle getDefaultColumnLineStyle();

    PenStyle getDefaultCandleStrokeUpStyle();

    PenStyle getDefaultCandleStrokeDownStyle();

    BrushStyle getDefaultCandleFillUpStyle();

    BrushStyle getDefaultCandleFillDownStyle();

    PenStyle getDefaultLineAnnotationStyle();

    /**
     * The grip is a single instance per provider, so every annotation given this provider's grip
     * shares it.
     */
    IResizingGrip getDefaultAnnotationGrip();
}
