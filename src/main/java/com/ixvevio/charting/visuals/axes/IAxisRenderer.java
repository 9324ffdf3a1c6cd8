/*
 * Contract for the renderer that draws an axis, combining drawing, attaching to services,
 * render-surface change notification and disposal, with no members of its own.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IDrawable;

public interface IAxisRenderer extends IDrawable, IAttachable, IRenderSurfaceChangedListener, IDisposable {

}
