/*
 * Static predicate constants in a class that cannot be instantiated.
 */
package com.ixvevio.charting.utility;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Predicate;

public final class Predicates {

    private Predicates() {
    }

    /** Selects the primary axis of a collection. */
    public static final Predicate<IAxis> PRIMARY_AXIS_PREDICATE = new Predicate<IAxis>() {
        @Override
        public boolean select(IAxis axis) {
            // Reads the axis's own primary flag; other axes are not consulted.
            return axis.getIsPrimaryAxis();
        }
    };
}
