/*
 * Contract for a gridline renderer that draws, attaches to services, reacts to render-surface
 * changes and can be disposed, and is laid out with an asset manager and a pixel size.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.drawing.common.IAssetManager2D;

import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IDisposable;

public interface IAxisGridLinesRenderer extends IAxisGridLinesDrawable,
		IAttachable, IRenderSurfaceChangedListener,
        IDisposable {

    void onLayout(IAssetManager2D assetManager, int width, int height);
}
