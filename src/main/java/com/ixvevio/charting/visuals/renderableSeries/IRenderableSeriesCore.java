/*
 * Declares the base state every series exposes: whether it can be updated, visibility and
 * selection, with listeners for changes to visibility and selection.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.utility.propertyHelpers.IPropertyHolder;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IContextProvider;

public interface IRenderableSeriesCore extends IPropertyHolder, IAttachable, IContextProvider {
    boolean isValidForUpdate();
    boolean getIsVisible();
    boolean getIsSelected();
    /**
     * Listeners are added and removed in pairs by the methods below.
     */
    void addIsVisibleChangeListener(RenderableSeriesChangeListener listener);
    void addIsSelectedChangeListener(RenderableSeriesChangeListener listener);
    void removeIsVisibleChangeListener(RenderableSeriesChangeListener listener);
    void removeIsSelectedChangeListener(RenderableSeriesChangeListener listener);
}
