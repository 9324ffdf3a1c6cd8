/*
 * Routes touch events by action. Down goes to dispatchTouch with the down action, up and cancel go
 * to dispatchTouch with the up action, and move goes to onTouchMove; each result is ORed into
 * args.isHandled.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class TouchModifierBase extends ChartModifierBase {
    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        MotionEvent event = args.e;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down, up and cancel cast this to MasterSlaveTouchModifierBase, so only such
                // subclasses can take these events.
                MasterSlaveTouchModifierBase base = (MasterSlaveTouchModifierBase) this;
                args.isHandled |= base.dispatchTouch(args, base.downAction);

                break;
            case MotionEvent.ACTION_MOVE:
                args.isHandled |= onTouchMove(args);

                break;
            case MotionEvent.ACTION_UP:
                base = (MasterSlaveTouchModifierBase) this;
                args.isHandled |= base.dispatchTouch(args, base.upAction);

                break;
            case MotionEvent.ACTION_CANCEL:
                base = (MasterSlaveTouchModifierBase) this;
                args.isHandled |= base.dispatchTouch(args, base.upAction);

                break;
        }
    }

    /**
     * The base body throws a NullPointerException, so move events need an override.
     */
    public boolean onTouchMove(ModifierTouchEventArgs args) {
        // Not implemented in this class
        throw null;
    }
}
