/*
 * A FrameLayout whose children are managed through the observable views collection. Its
 * constructor registers an observer built around this container. Adds, removes and clears act on
 * that collection, while bounds checks and point translation are passed to TextAppearanceConfig
 * helpers.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.ObservableCollection;

public class FrameViewContainer extends FrameLayout implements IViewContainer {
    /**
     * Changes to this collection reach the registered observer, so children are edited here or
     * through safeAdd and safeRemove.
     */
    public final ObservableCollection<View> views = new ObservableCollection<View>();

    public FrameViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        views.addObserver(new ChildViewObserver(this));
    }

    @Override
    public final void clear() {
        views.clear();
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        return TextAppearanceConfig.isPointWithinBounds(this, x, y);
    }

    @Override
    public final void safeAdd(View child) {
        TextAppearanceConfig.safeAddExact(views, child);
    }

    @Override
    public final void safeRemove(View child) {
        views.remove(child);
    }

    @Override
    public final boolean translatePoint(PointF point, IHitTestable target) {
        // Whatever the helper does, this method returns true.
        TextAppearanceConfig.translatePoint(this, point, target.getView());
        return true;
    }

    @Override
    public final void safeAdd(View child, ViewGroup.LayoutParams layoutParams) {
        // The params are set first so they are on the child before it enters the collection.
        child.setLayoutParams(layoutParams);
        TextAppearanceConfig.safeAddExact(views, child);
    }

    @Override
    public final View getView() {
        return this;
    }
}
