/*
 * A text view that shows an axis's formatted cursor value. update hands the raw value to the
 * shared AxisInfo, then displays its cursorFormattedDataValue and requests a new layout and
 * redraw. applyThemeProvider copies font size, colour, typeface and antialiasing from the theme's
 * tooltip style. The background is kept in an observable integer property whose listener applies
 * each new value as a background resource. The theme writes that property with setWeakValue, while
 * setTooltipBackground writes it with setStrongValue.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.TooltipBase;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.ObservableSmartPropertyInteger;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.drawing.common.FontStyle;

public class AxisTooltip extends TooltipBase implements IAxisTooltip {
    public final AxisInfo axisInfo;

    /**
     * Each change of the property's value is applied to the view as a background resource id.
     */
    public final SmartPropertyInteger tooltipBackgroundProperty =
            new ObservableSmartPropertyInteger(new ObservableSmartPropertyInteger.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(final int oldValue, final int newValue) {
                    setBackgroundResource(newValue);
                }
            });

    public AxisTooltip(Context context, final AxisInfo axisInfo) {
        super(context);
        this.axisInfo = axisInfo;

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Padding is 3dp horizontal and 1dp vertical, converted to pixels and rounded. At density
        // 2 this gives 6px and 2px.
        final int hPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        final int vPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        setPadding(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        final FontStyle tooltipTextStyle = themeProvider.getAxisTooltipTextStyle();
        // The theme's text size is used as pixels, so COMPLEX_UNIT_PX stops the platform from
        // scaling it again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, tooltipTextStyle.textSize);

        setTextColor(tooltipTextStyle.textColor);
        setTypeface(tooltipTextStyle.typeface);

        final TextPaint paint = getPaint();
        if (paint != null) {
            paint.setAntiAlias(tooltipTextStyle.antiAliasing);
        }

        tooltipBackgroundProperty.setWeakValue(themeProvider.getAxisTooltipBackground());
    }

    @Override
    public void clear() {
        // Only the stored formatted value is reset; the text already shown stays until the next
        // update.
        axisInfo.cursorFormattedDataValue = null;
    }

    @Override
    public final IAxis getAxis() {
        return axisInfo.axis;
    }

    public final AxisInfo getAxisInfo() {
        return axisInfo;
    }

    @SuppressWarnings("unused")
    public final void setTooltipBackground(int tooltipBackground) {
        tooltipBackgroundProperty.setStrongValue(tooltipBackground);
    }

    @Override
    public void update(Comparable dataValue) {
        axisInfo.update(dataValue);

        setText(axisInfo.cursorFormattedDataValue);
        // New text can change the tooltip's size, so a layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void updateTooltip(Action1<View> viewUpdater) {
        viewUpdater.execute(this);
    }
}
