/*
 * Base for hit providers bound to one series and its current render pass data of type T. attachTo
 * looks up the series in the service container, takes its current pass data after a type check
 * against renderPassDataType, and marks the provider attached. detach clears both references and
 * the flag.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;

public abstract class HitProviderBase<T extends ISeriesRenderPassData> implements IHitProvider {
    public IRenderableSeries renderableSeries;
    public T currentRenderPassData;
    /**
     * T is erased at runtime, so this Class object is what the pass data is checked against in
     * attachTo.
     */
    public final Class<T> renderPassDataType;

    public boolean attached;

    public HitProviderBase(Class<T> renderPassDataType) {
        this.renderPassDataType = renderPassDataType;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(IRenderableSeries.class);
        ISeriesRenderPassData renderPassData = renderableSeries.getCurrentRenderPassData();
        // The pass data is captured once here, and subclasses read currentRenderPassData directly
        // in their update methods.
        this.currentRenderPassData = (T) TextAppearanceConfig.instanceOf(renderPassData, renderPassDataType);
        attached = true;
    }

    @Override
    public void detach() {
        // After detach, the subclass update methods would dereference null fields, so hit testing
        // needs an attached provider.
        renderableSeries = null;
        currentRenderPassData = null;
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }
}
