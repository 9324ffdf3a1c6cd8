package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;

/**
 * Owner of chart properties: its services, redraw and update suspension.
 */
public interface IPropertyHolder extends IServiceProvider, IInvalidatableElement, ISuspendable {
}
