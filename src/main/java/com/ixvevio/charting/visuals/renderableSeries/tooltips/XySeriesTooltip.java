/*
 * Tooltip for one XY series. On each update its text becomes an optional series-name line followed
 * by the formatted y value, and its colours are derived from the series colour.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.XySeriesInfo;

public class XySeriesTooltip extends SeriesTooltipBase<XySeriesInfo<?>>
{
    public XySeriesTooltip(Context context, XySeriesInfo seriesInfo)
    {
        super(context, seriesInfo);
    }

    @Override
    public void internalUpdate(XySeriesInfo seriesInfo)
    {
        final SpannableStringBuilder sb = new SpannableStringBuilder();

        if (seriesInfo.seriesName != null)
        {
        sb.append(seriesInfo.seriesName).append("\n");
        }
        // Only the y value is shown; the x value is not part of the text.
        sb.append(seriesInfo.formatYCursorValue(seriesInfo.yValue));

        setText(sb);

        setSeriesColor(seriesInfo.seriesColor);
    }
}
