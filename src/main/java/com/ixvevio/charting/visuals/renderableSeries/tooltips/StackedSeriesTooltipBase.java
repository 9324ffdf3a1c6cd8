/*
 * Base for tooltips over a group of stacked series. tooltips projects the group's series
 * collection through func, so each series yields one child tooltip. An observer detaches removed
 * children and attaches new ones to the private serviceContainer. attachTo and detach forward to
 * that container, and isAttached reads its attached field. update copies the hit-test fields into
 * the shared StackedSeriesInfo, then updates each child whose series is visible and clears the
 * rest.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;

public abstract class StackedSeriesTooltipBase implements ISeriesTooltip, Func1<IStackedRenderableSeries, ISeriesTooltip>
{

    public final StackedSeriesInfo seriesInfo;
    /**
     * Child tooltips in the same order as the series, kept in step by ProjectionCollection with
     * this object as the mapping function.
     */
    public final ProjectionCollection<ISeriesTooltip, IStackedRenderableSeries> tooltips;
    /**
     * Shared by all children as their attach target, so the group attaches and detaches them
     * through one container.
     */
    public final AttachableServiceContainer serviceContainer = new AttachableServiceContainer();

    public StackedSeriesTooltipBase(StackedSeriesInfo seriesInfo)
    {
        this.seriesInfo = seriesInfo;
        // The raw cast treats seriesInfo.renderableSeries as the observable collection of stacked
        // series. The same object is returned by getRenderableSeries and searched by
        // containsHitRenderableSeries.
        this.tooltips = new ProjectionCollection<>((ObservableCollection) seriesInfo.renderableSeries, this);
        this.tooltips.addObserver(new ICollectionObserver<ISeriesTooltip>()
        {
            @Override
            public void onCollectionChanged(ObservableCollection<ISeriesTooltip> sender, CollectionChangedEventArgs<ISeriesTooltip> args) throws Exception
            {
                // Removed children are detached before new ones attach, which matters when one
                // change both removes and adds.
                for (ISeriesTooltip tooltip : args.oldItems)
                {
                    tooltip.detach();
                }
                for (ISeriesTooltip tooltip : args.newItems)
                {
                    tooltip.attachTo(serviceContainer);
                }
            }
        });
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        final int count = tooltips.size();
        for (int i = 0; i < count; i++)
        {
            final ISeriesTooltip tooltip = tooltips.get(i);
            tooltip.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        serviceContainer.attachTo(services);
    }

    @Override
    public void clear()
    {
        seriesInfo.clear();
    }

    @Override
    public boolean containsHitRenderableSeries(IRenderableSeries hitRenderableSeries)
    {
        // A membership test over the whole group, so a hit on any series in the stack counts.
        return seriesInfo.renderableSeries.contains(hitRenderableSeries);
    }

    @Override
    public void detach()
    {
        serviceContainer.detach();
    }

    @Override
    public final boolean isAttached()
    {
        return serviceContainer.attached;
    }

    @Override
    public IRenderableSeries getRenderableSeries()
    {
        return seriesInfo.renderableSeries;
    }

    @Override
    public SeriesInfo getSeriesInfo()
    {
        return seriesInfo;
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isHit)
    {
        // Only three fields are copied here. The isHit argument itself goes to the children, while
        // seriesInfo.isHit comes from hitTestInfo.
        seriesInfo.dataSeriesIndex = hitTestInfo.dataSeriesIndex;
        seriesInfo.isHit = hitTestInfo.isHit;
        seriesInfo.isWithinDataBounds = hitTestInfo.isWithinDataBounds;

        final int count = tooltips.size();
        for (int i = 0; i < count; i++)
        {
            final ISeriesTooltip tooltip = tooltips.get(i);
            final IRenderableSeries renderableSeries = tooltip.getRenderableSeries();

            // A child with no series, or a hidden one, is cleared instead of updated, which resets
            // its series info.
            if (renderableSeries != null && renderableSeries.getIsVisible())
                tooltip.update(hitTestInfo, isHit);
            else
                tooltip.clear();
        }
    }
}
