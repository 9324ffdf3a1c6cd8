/*
 * Updates something tied to a series from a hit test result, for either chart orientation.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public interface IHitTestInfoUpdatable {
    IRenderableSeries getRenderableSeries();

    void update(HitTestInfo hitTestInfo, boolean isHorizontalChart);
}
