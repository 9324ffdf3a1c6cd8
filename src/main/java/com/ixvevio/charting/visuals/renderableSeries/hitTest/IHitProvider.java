package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.framework.IAttachable;

/**
 * Decides whether the hit test point of a HitTestInfo hits its series: in two dimensions, or for a
 * vertical slice at the point's X.
 */
public interface IHitProvider extends IAttachable {
    void update2D(HitTestInfo hitTestInfo);

    void updateVertical(HitTestInfo hitTestInfo);
}
