/*
 * Builds a fixed set of chart styles from a theme resource. The constructor reads attributes of
 * the ThemeProvider styleable from the context's theme, with fallbacks scaled by the display's
 * density. It wraps the values into solid pen, brush and font styles held in final fields, which
 * the getters return. All the work happens once, so a provider reflects the theme and display
 * metrics at construction time; ThemeManager keeps one instance per resource id.
 */
package com.ixvevio.charting.themes;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dalneza.bcstrade.R;
import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.annotations.EllipseResizingGrip;
import com.ixvevio.charting.visuals.annotations.IResizingGrip;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

/**
 * Provides default theme styles
 */
public class ThemeColorProvider implements IThemeProvider {

    /**
     * Holds the resource id passed to the constructor, which ThemeManager also uses as its cache
     * key.
     */
    public final int themeId;
    /**
     * This and the next two fields are drawable resource ids, not ARGB colors.
     */
    public final int ixveVioSurfaceBackground;
    public final int labelBackground;
    public final int axisTooltipBackground;

    public final PenStyle majorGridLineStyle;
    public final PenStyle minorGridLineStyle;
    public final float majorTickLineLength;
    public final float minorTickLineLength;

    public final BrushStyle renderableSeriesAreaFillStyle;
    public final PenStyle renderableSeriesAreaBorderStyle;
    public final FontStyle tickTextStyle;
    public final FontStyle axisTitleTextStyle;
    public final BrushStyle axisBandsStyle;
    public final PenStyle rolloverLineStyle;
    public final PenStyle cursorLineStyle;
    public final PenStyle crossPointerLineStyle;
    public final FontStyle axisTooltipTextStyle;

    public final BrushStyle defaultMountainFillStyle;
    public final PenStyle defaultMountainLineStyle;
    public final BrushStyle defaultColumnFillStyle;
    public final PenStyle defaultColumnLineStyle;
    public final PenStyle defaultCandleStrokeUpStyle;
    public final PenStyle defaultCandleStrokeDownStyle;
    public final BrushStyle defaultCandleFillUpStyle;
    public final BrushStyle defaultCandleFillDownStyle;

    public final PenStyle defaultLineAnnotationStyle;

    public final IResizingGrip defaultAnnotationGrip;

    public ThemeColorProvider(final Context context, final int resId) {

        this.themeId = resId;

        // Fallback sizes are converted to whole pixels with rounding. For example, at density 2.0
        // and font scale 1.0, 12sp gives 24 px, 1dp gives 2 px and 15dp gives 30 px. At density
        // 0.75, 1dp gives 0.75, which rounds to 1.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int textXLarge = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f, dm));
        int textSmall = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, dm));
        int textNormal = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, dm));
        int penThin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, dm));
        int penBold = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, dm));
        int crossSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, dm));
        int gripSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm));

        Resources.Theme theme = context.getTheme();

        // The TypedArray is read up to the recycle call below, and no read may move after it.
        TypedArray a = theme.obtainStyledAttributes(resId, com.ixvevio.charting.R.styleable.ThemeProvider);

        // getResourceId returns the given drawable when the theme leaves that attribute unset.
        ixveVioSurfaceBackground = a.getResourceId(42, R.drawable.ixvevio_dark_background);
        int legendBackground = a.getResourceId(22, R.drawable.ixvevio_dark_legend_background);

        axisTooltipBackground = a.getResourceId(1, R.drawable.ixvevio_dark_label_background);
        labelBackground = a.getResourceId(21, R.drawable.ixvevio_dark_label_background);

        // getDimensionPixelSize turns a themed dimension into whole pixels, falling back to the
        // density-scaled penThin.
        int renderableSeriesAreaBorderThickness = a.getDimensionPixelSize(38, penThin);
        int renderableSeriesAreaBackground = a.getColor(37, Color.TRANSPARENT);
        int renderableSeriesAreaBorderBrush = a.getColor(36, Color.TRANSPARENT);

        int tickTextFontSize = a.getDimensionPixelSize(47, textSmall);
        int axisTitleTextSize = a.getDimensionPixelSize(49, textXLarge);

        int axisTextColor = a.getColor(46, Color.BLACK);
        // Two-level fallback: the attribute at index 26 wins, then the one at 27, then black. The
        // inner getColor is evaluated on every call, whether or not the outer attribute is set.
        int majorGridLineColor = a.getColor(26, a.getColor(27, Color.BLACK));
        int minorGridLineColor = a.getColor(30, a.getColor(31, Color.BLACK));

        int axisBandFillColor = a.getColor(0, Color.TRANSPARENT);
        int rolloverLineColor = a.getColor(39, Color.BLACK);

        int crossHairStroke = a.getColor(14, Color.BLACK);
        a.getColor(41, Color.BLACK);
        a.getColor(40, Color.TRANSPARENT);
        int tooltipTextSize = a.getDimensionPixelSize(3, textNormal);
        int tooltipTextColor = a.getColor(2, Color.BLACK);

        int colorAnnotationSize = a.getDimensionPixelSize(20, textNormal);
        int colorAnnotationTextColor = a.getColor(19, Color.BLACK);

        int mountainSeriesStroke = a.getColor(35, Color.BLACK);
        int mountainSeriesFill = a.getColor(34, Color.TRANSPARENT);

        int lineSeriesStroke = a.getColor(25, Color.BLACK);

        int candlestickSeriesStroke = a.getColor(13, Color.BLACK);
        int candlestickSeriesFill = a.getColor(12, Color.BLACK);
        int candlestickSeriesStrokeUp = a.getColor(11, 0xFF008000);
        int candlestickSeriesStrokeDown = a.getColor(10, 0xFFFF0000);
        int candlestickSeriesFillUp = a.getColor(9, Color.TRANSPARENT);
        int candlestickSeriesFillDown = a.getColor(8, Color.TRANSPARENT);

        int upWickColor = a.getColor(7, 0xFF008000);
        int downWickColor = a.getColor(6, 0xFFFF0000);
        int upBodyColor = a.getColor(5, TextAppearanceConfig.argb(0xFF008000, 0.8f));
        int downBodyColor = a.getColor(4, TextAppearanceConfig.argb(0xFFFF0000, 0.8f));

        int lineAnnotationColor = a.getColor(23, Color.WHITE);
        int lineAnnotationThickness = a.getDimensionPixelSize(24, penThin);

        int textAnnotationColor = a.getColor(44, Color.WHITE);
        int textAnnotationBackgroundColor = a.getColor(43, Color.BLACK);
        // The fallback chains: if index 45 is unset, the size comes from colorAnnotationSize,
        // which is itself themed with a textNormal fallback.
        int textAnnotationFontSize = a.getDimensionPixelSize(45, colorAnnotationSize);

        int gripStroke = a.getColor(15, 0xFF008000);
        int gripFill = a.getColor(16, Color.WHITE);

        int gripTextSize = a.getDimensionPixelSize(18, textNormal);
        // Falls back to colorAnnotationTextColor, so an unset grip text color follows the
        // annotation text color.
        int gripTextColor = a.getColor(17, colorAnnotationTextColor);

        // Unlike the sizes above, the 20.0f and 10.0f fallbacks are raw pixels, not scaled by
        // density. getDimension also keeps fractions instead of rounding.
        majorTickLineLength = a.getDimension(28,
                a.getDimension(29, 20.0f));
        minorTickLineLength = a.getDimension(32,
                a.getDimension(33, 10.0f));
        // Everything below builds styles only from the local values read above, so it is safe to
        // release the array here.
        a.recycle();

        renderableSeriesAreaFillStyle = new SolidBrushStyle(renderableSeriesAreaBackground);
        renderableSeriesAreaBorderStyle = new SolidPenStyle(renderableSeriesAreaBorderBrush, false, renderableSeriesAreaBorderThickness, null);

        tickTextStyle = new FontStyle(tickTextFontSize, axisTextColor);
        axisTitleTextStyle = new FontStyle(axisTitleTextSize, axisTextColor);

        // Grid line thickness is not themed; both grid styles always use penThin.
        majorGridLineStyle = new SolidPenStyle(majorGridLineColor, false, penThin, null);
        minorGridLineStyle = new SolidPenStyle(minorGridLineColor, false, penThin, null);

        axisBandsStyle = new SolidBrushStyle(axisBandFillColor);

        rolloverLineStyle = new SolidPenStyle(rolloverLineColor, false, penBold, null);

        // The cursor and cross-pointer lines share the crosshair color and differ only in
        // thickness: penBold versus crossSize, both 2dp.
        cursorLineStyle = new SolidPenStyle(crossHairStroke, false, penBold, null);
        crossPointerLineStyle = new SolidPenStyle(crossHairStroke, false, crossSize, null);

        new FontStyle(1.0f, Color.TRANSPARENT);
        axisTooltipTextStyle = new FontStyle(tooltipTextSize, tooltipTextColor);
        new FontStyle(colorAnnotationSize, colorAnnotationTextColor);

        defaultMountainFillStyle = new SolidBrushStyle(mountainSeriesFill);
        defaultMountainLineStyle = new SolidPenStyle(mountainSeriesStroke, true, penThin, null);

        // Column styles take the candlestick series colors at indices 12 and 13; no
        // column-specific attribute is read.
        defaultColumnFillStyle = new SolidBrushStyle(candlestickSeriesFill);
        defaultColumnLineStyle = new SolidPenStyle(candlestickSeriesStroke, false, penThin, null);

        // The up and down candle strokes differ only in color; both use penThin.
        defaultCandleStrokeUpStyle = new SolidPenStyle(candlestickSeriesStrokeUp, false, penThin, null);
        defaultCandleStrokeDownStyle = new SolidPenStyle(candlestickSeriesStrokeDown, false, penThin, null);
        defaultCandleFillUpStyle = new SolidBrushStyle(candlestickSeriesFillUp);
        defaultCandleFillDownStyle = new SolidBrushStyle(candlestickSeriesFillDown);

        defaultLineAnnotationStyle = new SolidPenStyle(lineAnnotationColor, true, lineAnnotationThickness, null);
        FontStyle textAnnotationFontStyle = new FontStyle(textAnnotationFontSize, textAnnotationColor);

        // The grip has a white default fill, a penThin outline in gripStroke color and a 15dp
        // size, for example 30 px at density 2.
        defaultAnnotationGrip = new EllipseResizingGrip(gripFill, penThin, gripStroke, gripSize);
        FontStyle gripFontStyle = new FontStyle(gripTextSize, gripTextColor);
    }

    @Override
    public final int getThemeId() {
        return themeId;
    }

    @Override
    public final int getIxveVioSurfaceBackground() {
        return ixveVioSurfaceBackground;
    }

    /**
     * Unlike the other getters, this one is not final, so a subclass can override the label
     * background.
     */
    @Override
    public int getLabelBackground() {
        return labelBackground;
    }

    @Override
    public final int getAxisTooltipBackground() {
        return axisTooltipBackground;
    }

    /**
     * Each getter returns the same instance on every call. Through ThemeManager's cache, that
     * instance is shared by every themeable given this theme id.
     */
    @Override
    public final PenStyle getMajorGridLineStyle() {
        return majorGridLineStyle;
    }

    @Override
    public final PenStyle getMinorGridLineStyle() {
        return minorGridLineStyle;
    }

    @Override
    public final float getMajorTickLineLength() {
        return majorTickLineLength;
    }

    @Override
    public final float getMinorTickLineLength() {
        return minorTickLineLength;
    }

    @Override
    public final BrushStyle getRenderableSeriesAreaFillStyle() {
        return renderableSeriesAreaFillStyle;
    }

    @Override
    public final PenStyle getRenderableSeriesAreaBorderStyle() {
        return renderableSeriesAreaBorderStyle;
    }

    @Override
    public final FontStyle getTickTextStyle() {
        return tickTextStyle;
    }

    @Override
    public final FontStyle getAxisTitleTextStyle() {
        return axisTitleTextStyle;
    }

    @Override
    public final BrushStyle getAxisBandsStyle() {
        return axisBandsStyle;
    }

    @Override
    public final PenStyle getRolloverLineStyle() {
        return rolloverLineStyle;
    }

    @Override
    public final PenStyle getCursorLineStyle() {
        return cursorLineStyle;
    }

    @Override
    public final PenStyle getCrossPointerLineStyle() {
        return crossPointerLineStyle;
    }

    @Override
    public final FontStyle getAxisTooltipTextStyle() {
        return axisTooltipTextStyle;
    }

    @Override
    public final BrushStyle getDefaultMountainFillStyle() {
        return defaultMountainFillStyle;
    }

    @Override
    public final PenStyle getDefaultMountainLineStyle() {
        return defaultMountainLineStyle;
    }

    @Override
    public final BrushStyle getDefaultColumnFillStyle() {
        return defaultColumnFillStyle;
    }

    @Override
    public final PenStyle getDefaultColumnLineStyle() {
        return defaultColumnLineStyle;
    }

    @Override
    public final PenStyle getDefaultCandleStrokeUpStyle() {
        return defaultCandleStrokeUpStyle;
    }

    @Override
    public final PenStyle getDefaultCandleStrokeDownStyle() {
        return defaultCandleStrokeDownStyle;
    }

    @Override
    public final BrushStyle getDefaultCandleFillUpStyle() {
        return defaultCandleFillUpStyle;
    }

    @Override
    public final BrushStyle getDefaultCandleFillDownStyle() {
        return defaultCandleFillDownStyle;
    }

    @Override
    public final PenStyle getDefaultLineAnnotationStyle() {
        return defaultLineAnnotationStyle;
    }

    @Override
    public final IResizingGrip getDefaultAnnotationGrip() {
        return defaultAnnotationGrip;
    }
}
