package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ixvevio.charting.themes.IThemeProvider;

/**
 * The tooltip container of the default tooltip layouts: a vertical list of series tooltips on the
 * theme's label background.
 */
public class DefaultTooltipContainer extends TooltipContainerBase {
    public DefaultTooltipContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        setBackgroundResource(themeProvider.getLabelBackground());
    }

    /** The background colour when the background is a plain colour, else transparent. */
    @Override
    public int getTooltipContainerBackgroundColor() {
        final Drawable background = getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;
    }
}
