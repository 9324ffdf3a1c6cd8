package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.utility.messaging.LoggedMessageBase;

/**
 * Published after the render surface has drawn a frame.
 */
public class RenderedMessage extends LoggedMessageBase {
    public RenderedMessage(Object sender) {
        super(sender);
    }
}
