/*
 * Adds Android gesture detection to a chart modifier. Attaching creates a GestureDetector on the
 * parent surface's context with this object as listener, and onTouch feeds each event to it. Every
 * listener callback is a no-op: onDown returns true and the rest return false, so subclasses
 * override only the gestures they handle.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class GestureModifierBase extends ChartModifierBase implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

    public GestureDetector gestureDetector;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // parentSurface is set by super.attachTo, so that call must come first.
        Context context = parentSurface.getContext();

        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public void detach() {
        gestureDetector = null;
        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        // The OR keeps isHandled true if an earlier receiver already handled the event.
        args.isHandled |= gestureDetector.onTouchEvent(args.e);
        // GestureDetector.OnGestureListener has no callback for up, so ACTION_UP is passed to the
        // onUp hook separately.
        if (args.e.getAction() == MotionEvent.ACTION_UP) {
            onUp(args.e);
        }
    }

    public void onUp(MotionEvent e) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
