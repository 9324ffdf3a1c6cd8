package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

/**
 * Something the adorner layer draws adorners for and passes drags to. Positions are in the adorner
 * layer's coordinates.
 */
public interface IAdornerProvider {
    boolean onDragStarted(float x, float y, IAdornerLayer adornerLayer);

    boolean onDragDelta(float x, float y);

    void onDragEnded();

    void onDrawAdorner(Canvas canvas);
}
