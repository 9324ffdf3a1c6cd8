/*
 * Contract for a modifier attached to a full chart surface: it extends the core contract with
 * series, axis and resize listeners, and adds the primary X axis accessor plus annotation and
 * render callbacks.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IAxesChangeListener;
import com.ixvevio.charting.visuals.IChartResizeListener;
import com.ixvevio.charting.visuals.IRenderableSeriesChangeListener;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public interface IChartModifier extends IChartModifierCore,
        IRenderableSeriesChangeListener,
        IAxesChangeListener,
        IChartResizeListener {

    IAxis getXAxis();

    void onAnnotationsDrasticallyChanged();

    void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> e);

    void onRenderSurfaceRendered(RenderedMessage message);
}
