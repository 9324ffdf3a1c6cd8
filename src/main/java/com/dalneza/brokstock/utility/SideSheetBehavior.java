/*
 * A CoordinatorLayout behavior that holds the sheet's state and moves the sheet only through
 * translationX. onLayoutChild records the child and places it at once. setState stores the new
 * state and, once a child has been laid out, animates to it, reporting progress and the final
 * state to the registered callbacks. Before the first layout, setState only records the state,
 * which that layout then applies without animation or callbacks.
 */
package com.dalneza.brokstock.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The side counterpart of a bottom sheet: the sheet stands at the end edge of its CoordinatorLayout
 * and slides in (expanded, 3) or out (hidden, 5); collapsed (4) shows it as expanded does.
 * States use the bottom sheet's numbers.
 */
public class SideSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public abstract static class SideSheetCallback {
        public abstract void onStateChanged(@NonNull View view, int newState);

        public abstract void onSlide(@NonNull View view, float slideOffset);
    }

    private final List<SideSheetCallback> callbacks = new ArrayList<>();
    private boolean hideable = true;
    private int state = STATE_COLLAPSED;
    private View sheet;

    public SideSheetBehavior() {
    }

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<SideSheetCallback> getCallbacks() {
        return callbacks;
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        // Repeating the current state does nothing, and hiding is refused while hideable is false;
        // leaving a state that is already hidden is still allowed.
        if (newState == state || (newState == STATE_HIDDEN && !hideable)) {
            return;
        }
        state = newState;
        if (sheet != null) {
            settle(sheet, newState);
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        sheet = child;
        parent.onLayoutChild(child, layoutDirection);
        // Hidden pushes the sheet out by its full width; collapsed and expanded both sit at zero.
        child.setTranslationX(state == STATE_HIDDEN ? child.getWidth() : 0f);
        return true;
    }

    private void settle(final View child, final int newState) {
        float target = newState == STATE_HIDDEN ? child.getWidth() : 0f;
        child.animate().translationX(target)
                .setUpdateListener(animation -> {
                    // The offset is 1 when the sheet is fully shown and 0 when hidden: a width of
                    // 400 with translation 100 gives 1 - 100/400 = 0.75. A zero width yields 0
                    // instead of dividing by zero.
                    float offset = child.getWidth() == 0 ? 0f : 1f - child.getTranslationX() / child.getWidth();
                    // Iterates over a copy, so a callback may add or remove callbacks while it is
                    // being notified.
                    for (SideSheetCallback callback : new ArrayList<>(callbacks)) {
                        callback.onSlide(child, offset);
                    }
                })
                .withEndAction(() -> {
                    for (SideSheetCallback callback : new ArrayList<>(callbacks)) {
                        callback.onStateChanged(child, newState);
                    }
                })
                .start();
    }
}
