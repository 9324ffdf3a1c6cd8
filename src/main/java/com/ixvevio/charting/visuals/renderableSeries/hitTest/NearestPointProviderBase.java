/*
 * Base for nearest-point providers. attachTo looks up the IRenderableSeries service and takes its
 * current render pass data, checked against seriesClass. detach drops that data but keeps
 * renderableSeries. Subclass lookups read currentRenderPassData, so they belong between attachTo
 * and detach.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;

public abstract class NearestPointProviderBase<T extends ISeriesRenderPassData> implements IAttachable {

    /**
     * The runtime type that the render pass data is checked against on attach, since the generic T
     * is erased.
     */
    public final Class<T> seriesClass;
    public IRenderableSeries renderableSeries;
    public T currentRenderPassData;

    public boolean attached;

    public NearestPointProviderBase(Class<T> seriesClass) {
        this.seriesClass = seriesClass;
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        this.renderableSeries = services.getService(IRenderableSeries.class);
        // The unchecked cast to T rests on instanceOf having tested the data against seriesClass.
        this.currentRenderPassData = (T) TextAppearanceConfig.instanceOf(this.renderableSeries.getCurrentRenderPassData(), seriesClass);
        this.attached = true;
    }

    @Override
    public void detach() {
        // Only the data is dropped; renderableSeries still refers to the last attached series.
        this.currentRenderPassData = null;
        this.attached = false;
    }

    public abstract void setNearestHorizontalPointResult(final HitTestInfo result2D, float x, float y);

    public abstract void setNearestPoint2D(final HitTestInfo result2D, float x, float y, float hitTestRadius);
}
