/*
 * Gets the resize message when the parent chart surface changes size.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.utility.ResizedMessage;

public interface IChartResizeListener {
    void onParentSurfaceResized(ResizedMessage message);
}
