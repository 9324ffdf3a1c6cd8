package com.ixvevio.charting.visuals;

import com.ixvevio.charting.layoutManagers.ILayoutable;

/**
 * The area the series are drawn in.
 */
public interface IRenderableSeriesArea extends ILayoutable {
}
