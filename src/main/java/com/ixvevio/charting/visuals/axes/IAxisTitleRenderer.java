/*
 * Contract for the renderer that draws an axis title, combining the same drawing, attach,
 * render-surface and disposal contracts with no new members.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IDrawable;

public interface IAxisTitleRenderer extends IDrawable, IAttachable, IRenderSurfaceChangedListener, IDisposable {

}
