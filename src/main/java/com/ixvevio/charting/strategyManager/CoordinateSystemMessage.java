package com.ixvevio.charting.strategyManager;

import com.ixvevio.core.utility.messaging.LoggedMessageBase;

/**
 * Published when the chart's coordinate system changes; annotations then pick a new placement
 * strategy.
 */
public class CoordinateSystemMessage extends LoggedMessageBase {
    public CoordinateSystemMessage(Object sender) {
        super(sender);
    }
}
