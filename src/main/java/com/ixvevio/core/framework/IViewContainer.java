package com.ixvevio.core.framework;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view group whose children are added and removed through it; adding a child that is already
 * there does nothing.
 */
public interface IViewContainer extends IHitTestable {
    void safeAdd(View child);

    void safeAdd(View child, ViewGroup.LayoutParams layoutParams);

    void safeRemove(View child);

    void clear();
}
