/*
 * Feeds modifier touch events into an Android ScaleGestureDetector whose listener is this object.
 * The detector exists only between attachTo and detach, so onTouch needs the modifier to be
 * attached.
 */
package com.ixvevio.charting.modifiers;

import android.view.ScaleGestureDetector;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class ScaleModifierBase extends ChartModifierBase implements ScaleGestureDetector.OnScaleGestureListener {

    public ScaleGestureDetector scaleDetector;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        scaleDetector = new ScaleGestureDetector(getContext(), this);
    }

    @Override
    public void detach() {
        scaleDetector = null;
        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        boolean pinchHandled = scaleDetector.onTouchEvent(args.e);
        // The OR keeps an earlier modifier's handled flag set.
        args.isHandled |= pinchHandled;
    }
}
