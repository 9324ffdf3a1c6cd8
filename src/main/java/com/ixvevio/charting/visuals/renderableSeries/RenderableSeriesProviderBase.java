/*
 * Binds a component to the IRenderableSeriesCore registered in the services it is attached to,
 * checking that the series is of the requested type.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;

public class RenderableSeriesProviderBase<TRenderableSeries extends IRenderableSeriesCore>
        implements IAttachable
{
    public final Class<TRenderableSeries> renderableSeriesType;
    public TRenderableSeries renderableSeries;
    public boolean attached;

    public RenderableSeriesProviderBase(Class<TRenderableSeries> renderableSeriesType)
    {
        this.renderableSeriesType = renderableSeriesType;
    }

    @Override
    public final boolean isAttached()
    {
        return this.attached;
    }

    @Override
    public void attachTo(IServiceContainer parentServices)
    {
        IRenderableSeriesCore service = parentServices.getService(IRenderableSeriesCore.class);
        // Reattaching to the same series returns early and leaves attached as it was.
        if(renderableSeries == service)
        {
            return;
        }
        this.renderableSeries = (TRenderableSeries) TextAppearanceConfig.instanceOf(service, this.renderableSeriesType);
        attached = true;
    }

    @Override
    public void detach()
    {
        this.renderableSeries = null;
        attached = false;
    }
}
