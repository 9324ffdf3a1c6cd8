/*
 * Keeps a surface's annotations in step with coordinate-system changes. The constructor subscribes
 * to CoordinateSystemMessage on the surface's event aggregator. Each message clears the cached
 * coordinate system, then calls onStrategyManagerChanged on every annotation while surface updates
 * are suspended.
 */
package com.ixvevio.charting.strategyManager;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.messaging.IEventAggregator;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles interactions for {@link com.ixvevio.charting.visuals.annotations.IAnnotation}s. When a
 * {@link CoordinateSystemMessage} is received, the current coordinate system is reset and every
 * annotation of the surface is notified through its
 * {@link com.ixvevio.charting.visuals.annotations.IAnnotation#onStrategyManagerChanged(IStrategyManager)}
 * method.
 */
public class DefaultStrategyManager implements IStrategyManager {

    public final IIxveVioSurface surface;
    /**
     * Public and writable from outside; this class only ever sets it to null, on each message.
     */
    public CoordinateSystem currentCoordinateSystem;

    public DefaultStrategyManager(final IIxveVioSurface surface) {
        this.surface = surface;

        // The surface must already provide an IEventAggregator service when this constructor runs,
        // since the subscription is made here.
        IEventAggregator eventAggregator = surface.getServices().getService(IEventAggregator.class);
        eventAggregator.subscribe(CoordinateSystemMessage.class, new Action1<CoordinateSystemMessage>() {
            @Override
            public void execute(final CoordinateSystemMessage message) {
                // A null message throws NullPointerException before any state is cleared or any
                // annotation is notified.
                Objects.requireNonNull(message);
                changeCoordinateSystem();
            }
        }, true);
    }

    private void changeCoordinateSystem() {
        // Cleared before notifying, so an annotation that calls getCurrentCoordinateSystem from
        // its callback sees null.
        currentCoordinateSystem = null;

        // Suspending updates batches the changes of all annotations; the finally block disposes
        // the suspender even if a callback throws.
        UpdateSuspender Suspender = surface.suspendUpdates();
        try {

            ArrayList<IAnnotation> annotations = surface.getAnnotations();

            // A null list means no annotation is notified.
            if (annotations != null) {
                for (int i = 0, size = annotations.size(); i < size; i++) {
                    annotations.get(i).onStrategyManagerChanged(this);
                }
            }

        } finally {
            Suspender.dispose();
        }
    }

    @Override
    public final CoordinateSystem getCurrentCoordinateSystem() {
        return currentCoordinateSystem;
    }

}
