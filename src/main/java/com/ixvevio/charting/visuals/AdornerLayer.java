/*
 * Keeps a list of adorner providers, draws them in list order, and routes one touch gesture at a
 * time to the provider that accepted its down event. draggedProvider is the state shared by touch
 * handling and removal: it is set on ACTION_DOWN, used on moves, and cleared on up, on cancel, or
 * when that provider is removed.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.annotations.IAdornerLayer;
import com.ixvevio.charting.visuals.annotations.IAdornerProvider;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.TextAppearanceConfig;

import java.util.ArrayList;

/**
 * The top layer of the chart: draws the adorners of selected annotations and passes drags on them
 * to the annotation the drag started on.
 */
public class AdornerLayer extends View implements IAdornerLayer {
    public final ArrayList<IAdornerProvider> adornerProviders = new ArrayList<>();
    public IAdornerProvider draggedProvider;

    public AdornerLayer(Context context) {
        super(context);
        // Without this a View may skip onDraw, and no adorners would show.
        setWillNotDraw(false);
    }

    @Override
    public void safeAddAdorner(IAdornerProvider adornerProvider) {
        // Redraws only when the add reports that the list changed.
        if (TextAppearanceConfig.safeAddExact(adornerProviders, adornerProvider)) {
            postInvalidate();
        }
    }

    @Override
    public void safeRemoveAdorner(IAdornerProvider adornerProvider) {
        if (adornerProviders.remove(adornerProvider)) {
            // Drops a provider removed mid-drag, so later move events do not reach it.
            if (draggedProvider == adornerProvider) draggedProvider = null;
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Providers later in the list are drawn over earlier ones.
        for (int i = 0, size = adornerProviders.size(); i < size; i++) {
            adornerProviders.get(i).onDrawAdorner(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedProvider = null;
                // Searched from the end, so the last added provider, which is drawn on top, is
                // asked first.
                for (int i = adornerProviders.size() - 1; i >= 0; i--) {
                    final IAdornerProvider provider = adornerProviders.get(i);
                    if (provider.onDragStarted(x, y, this)) {
                        draggedProvider = provider;
                        break;
                    }
                }
                // Returning false on down tells Android that this view does not want the rest of
                // the gesture.
                return draggedProvider != null;
            case MotionEvent.ACTION_MOVE:
                if (draggedProvider == null) return false;
                draggedProvider.onDragDelta(x, y);
                // Redraws so the adorner follows the drag.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedProvider == null) return false;
                draggedProvider.onDragEnded();
                draggedProvider = null;
                invalidate();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed only while a drag is active.
                return draggedProvider != null;
        }
    }

    @Override
    public boolean isPointWithinBounds(float x, float y) {
        return TextAppearanceConfig.isPointWithinBounds(this, x, y);
    }

    @Override
    public boolean translatePoint(PointF point, IHitTestable to) {
        TextAppearanceConfig.translatePoint(this, point, to.getView());
        return true;
    }

    @Override
    public View getView() {
        return this;
    }
}
