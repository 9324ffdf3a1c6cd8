/*
 * Declares the full chart surface contract by combining the base surface, controller and
 * lock-based suspension contracts. It adds accessors for the managers that handle viewport and
 * layout, the render surface and series area, the X and Y axis collections, the series collection,
 * annotations with their underlay and overlay surfaces and adorner layer, and the fill and border
 * styles of the series area. It also adds registration of axis modifier surfaces and a callback
 * for a finished render pass.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.annotations.IAdornerLayer;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.axes.IAxisModifierSurface;
import com.ixvevio.core.framework.ISuspendableWithLock;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.PenStyle;

public interface IIxveVioSurface extends IIxveVioSurfaceBase, IIxveVioController, ISuspendableWithLock {
    IViewportManager getViewportManager();

    IRenderableSeriesArea getRenderableSeriesArea();

    IRenderSurface getRenderSurface();

    AxisCollection getXAxes();

    AxisCollection getYAxes();

    AnnotationCollection getAnnotations();

    IAnnotationSurface getAnnotationUnderlaySurface();

    IAnnotationSurface getAnnotationOverlaySurface();

    IAdornerLayer getAdornerLayer();

    BrushStyle getRenderableSeriesAreaFillStyle();

    PenStyle getRenderableSeriesAreaBorderStyle();

    ILayoutManager getLayoutManager();

    RenderableSeriesCollection getRenderableSeries();

    /**
     * Axis modifier surfaces are attached and detached through this add and remove pair.
     */
    void addAxisModifierSurface(IAxisModifierSurface surface);
    void removeAxisModifierSurface(IAxisModifierSurface surface);

    /**
     * Receives the 2D render context and asset manager of a render pass, together with the int id
     * passed in with them.
     */
    void onIxveVioRendered(final IRenderContext2D context, final IAssetManager2D assetManager, final int gpuSafeId);
}
