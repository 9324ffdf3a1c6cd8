/*
 * Base tooltip view that holds a series info object, a GradientDrawable background with a stroke,
 * and an attached flag that attachTo and detach toggle. setSeriesColor turns one series colour
 * into all three colours. The background comes from TextAppearanceConfig.argb with factor 0.7, the
 * stroke takes the colour as given, and the text uses an inverted colour. applyThemeProvider does
 * nothing here, and clear only resets the series info.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.TooltipBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfoCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.ICleanable;

public abstract class SeriesTooltipCore<T extends SeriesInfoCore> extends TooltipBase implements ISeriesTooltipCore, ICleanable, IAttachable, IThemeable
{
    /**
     * The single drawable installed as the view background; the colour setters change it in place
     * rather than replacing it.
     */
    public final GradientDrawable background = new GradientDrawable();
    public final T seriesInfo;
    /**
     * Set by attachTo and cleared by detach; it is the only state either method changes.
     */
    public boolean attached;
    public final int strokeWidth;

    public SeriesTooltipCore(Context context, T seriesInfo)
    {
        super(context);

        this.seriesInfo = seriesInfo;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // 3 dp padding rounded to whole pixels, for example 9 px per side at density 3.0.
        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics));
        setPadding(padding, padding, padding, padding);

        // 2 dp stroke rounded to pixels, such as 4 px at density 2.0, and reused on every
        // setTooltipStroke call.
        strokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));

        // Installs the shared drawable so that later colour changes show without setting the
        // background again.
        setBackground(background);
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        // The services are not stored; only the flag changes.
        attached = true;
    }

    @Override
    public void clear()
    {
        seriesInfo.clear();
    }

    @Override
    public void detach()
    {
        attached = false;
    }

    @Override
    public final boolean isAttached()
    {
        return attached;
    }

    public final void setSeriesColor(int color)
    {
        // The background is the series colour processed by argb with factor 0.7, while the stroke
        // below keeps the full colour.
        final int backgroundColor = TextAppearanceConfig.argb(color, 0.7f);
        setTooltipBackgroundColor(backgroundColor);
        setTooltipStroke(color);
        setTooltipTextColor(TextAppearanceConfig.getInvertedColor(seriesInfo.seriesColor));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void setTooltipBackgroundColor(int color)
    {
        background.setColor(color);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void setTooltipStroke(int trokeColor)
    {
        // Each call resets both width and colour; the width always comes from strokeWidth.
        background.setStroke(strokeWidth, trokeColor);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void setTooltipTextColor(int textColor)
    {
        setTextColor(textColor);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {

    }
}
