/*
 * Attachable source of a series tooltip, either for a given modifier class or without one.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.framework.IAttachable;

public interface ISeriesInfoProvider extends IAttachable {
    ISeriesTooltip getSeriesTooltip(Class<?> modifierType);
    ISeriesTooltip getSeriesTooltip();
}
