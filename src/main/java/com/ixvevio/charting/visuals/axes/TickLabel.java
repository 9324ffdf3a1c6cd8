/*
 * Pairs one label's StaticLayout with its style. create lays the text out at its desired width,
 * rounded up, and the width and height getters add the style's margins.
 */
package com.ixvevio.charting.visuals.axes;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.List;

/**
 * The laid-out text of one tick label, with the style that places it.
 */
public final class TickLabel {
    public final StaticLayout layout;
    public final AxisTickLabelStyle style;

    public TickLabel(StaticLayout layout, AxisTickLabelStyle style) {
        this.layout = layout;
        this.style = style;
    }

    public static TickLabel create(CharSequence text, TextPaint textPaint, AxisTickLabelStyle style) {
        // A null text becomes an empty label, so StaticLayout never gets null text.
        final CharSequence label = text != null ? text : "";
        final int width = (int) Math.ceil(Layout.getDesiredWidth(label, textPaint));
        final StaticLayout layout = new StaticLayout(label, textPaint, width, style.textAlignment, 1f, 0f, false);
        return new TickLabel(layout, style);
    }

    public static void disposeAll(List<TickLabel> tickLabels) {
        tickLabels.clear();
    }

    public int getLayoutHeight() {
        return layout.getHeight();
    }

    /** Width with the style's horizontal margins. */
    public int getWidth() {
        // Example: a 40 px layout with left margin 3 and right margin 5 gives 48.
        return layout.getWidth() + style.leftMargin + style.rightMargin;
    }

    /** Height with the style's vertical margins. */
    public int getHeight() {
        return layout.getHeight() + style.topMargin + style.bottomMargin;
    }
}
