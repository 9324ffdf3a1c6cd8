package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.IAttachable;

/**
 * Lays out axes. It adds nothing beyond attaching to and detaching from services.
 */
public interface IAxisLayoutManager extends IAttachable{

}
