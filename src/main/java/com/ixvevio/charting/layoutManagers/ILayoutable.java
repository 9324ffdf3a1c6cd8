package com.ixvevio.charting.layoutManagers;

import android.graphics.Rect;

/**
 * Something placed by the chart's layout manager in the area given to layoutArea.
 */
public interface ILayoutable {
    void layoutArea(int left, int top, int right, int bottom);

    Rect getLayoutRect();

    int getLayoutWidth();

    int getLayoutHeight();
}
