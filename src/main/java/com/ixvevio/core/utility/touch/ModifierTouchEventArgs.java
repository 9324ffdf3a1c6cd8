/*
 * Carries per-event state from a motion source to its receiver. The source and target are fixed at
 * construction, while the event and the handled flag change with each event and are reset by
 * clear.
 */
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

import com.ixvevio.core.framework.ICleanable;

/**
 * Carries a motion event from its source to a receiver
 */
public class ModifierTouchEventArgs implements ICleanable {

    public ModifierTouchEventArgs(IPublishMotionEvents source, IReceiveMotionEvents target) {
        this.source = source;
        this.target = target;
    }

    public MotionEvent e;

    public final IPublishMotionEvents source;
    public final IReceiveMotionEvents target;

    public boolean isHandled;

    @Override
    public void clear() {
        this.e = null;
        this.isHandled = false;
    }
}
