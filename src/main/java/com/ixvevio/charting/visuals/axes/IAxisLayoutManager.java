/*
 * Sizes an axis through measure, using its axis and title renderers and a layout state, then
 * places those renderers in onLayout with an asset manager.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.drawing.common.IAssetManager2D;

import com.ixvevio.core.framework.IAttachable;

public interface IAxisLayoutManager extends IAttachable{

    void measure(IAxisRenderer axisRenderer, IAxisTitleRenderer axisTitleRenderer, AxisLayoutState axisLayoutState);

    void onLayout(IAssetManager2D assetManager, IAxisRenderer axisRenderer, IAxisTitleRenderer axisTitleRenderer);
}
