/*
 * Tooltip for open-high-low-close series info. On each update it rebuilds its text as an optional
 * series-name line followed by labelled open, high, low and close lines, each formatted with
 * formatYCursorValue. It then recolours itself from the series colour.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.OhlcSeriesInfo;

public class OhlcSeriesTooltip extends SeriesTooltipBase<OhlcSeriesInfo>
{
    public OhlcSeriesTooltip(Context context, OhlcSeriesInfo seriesInfo)
    {
        super(context, seriesInfo);
    }

    @Override
    public void internalUpdate(OhlcSeriesInfo seriesInfo)
    {
        final SpannableStringBuilder sb = new SpannableStringBuilder();

        // A null name omits the first line, so the text starts at "Open:".
        if (seriesInfo.seriesName != null)
        {
            sb.append(seriesInfo.seriesName).append("\n");
        }

        sb.append("Open: ").append(seriesInfo.formatYCursorValue(seriesInfo.openValue)).append("\n");
        sb.append("Highest: ").append(seriesInfo.formatYCursorValue(seriesInfo.highValue)).append("\n");
        sb.append("Lowest: ").append(seriesInfo.formatYCursorValue(seriesInfo.lowValue)).append("\n");
        // No trailing newline, so the text ends on the close value.
        sb.append("Close: ").append(seriesInfo.formatYCursorValue(seriesInfo.closeValue));

        setText(sb);

        // Derives the background, stroke and text colours from the one series colour.
        setSeriesColor(seriesInfo.seriesColor);
    }
}
