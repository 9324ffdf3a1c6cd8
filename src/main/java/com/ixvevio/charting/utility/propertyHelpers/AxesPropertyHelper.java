/*
 * Registers the axes of an observable axis collection with the surface's layout manager, as
 * primary or not according to the constructor flag, instead of attaching them to services. The
 * layout manager is fetched from the owner, which must be an IIxveVioSurface, only for the span of
 * each collection callback. It is held in a field so that the attach and detach overrides can
 * reach it.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ObservableCollection;

public class AxesPropertyHelper extends AttachableCollectionPropertyHelper
{
    public final boolean isPrimary;
    public ILayoutManager layoutManager;

    public AxesPropertyHelper(IPropertyHolder propertyHolder, int changeSourceId, boolean isPrimary)
    {
        super(propertyHolder, changeSourceId);

        this.isPrimary = isPrimary;
    }

    /**
     * The services argument is ignored, and the layout manager must be a DefaultLayoutManager or
     * the cast fails.
     */
    @Override
    public void attachTo(IAttachable axis, IServiceContainer services)
    {
        ((DefaultLayoutManager)layoutManager).attachAxis((IAxis)axis, isPrimary);
    }

    @Override
    public void detach(IAttachable axis)
    {
        ((DefaultLayoutManager)layoutManager).detachAxis((IAxis)axis);
    }

    @Override
    public void onCollectionChanged(ObservableCollection collection, CollectionChangedEventArgs args) throws Exception
    {
        layoutManager = ((IIxveVioSurface)propertyHolder).getLayoutManager();

        super.onCollectionChanged(collection, args);

        // Cleared so that the manager is not held between callbacks.
        layoutManager = null;
    }

    @Override
    public void onCollectionDrasticallyChanged(ObservableCollection oldCollection, ObservableCollection newCollection)
    {
        layoutManager = ((IIxveVioSurface)propertyHolder).getLayoutManager();

        super.onCollectionDrasticallyChanged(oldCollection, newCollection);

        layoutManager = null;
    }
}
