package com.ixvevio.charting.utility;

import com.ixvevio.core.utility.messaging.LoggedMessageBase;

/**
 * Published when the chart surface changes size.
 */
public class ResizedMessage extends LoggedMessageBase {
    public ResizedMessage(Object sender) {
        super(sender);
    }
}
