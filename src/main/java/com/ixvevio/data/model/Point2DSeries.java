/*
 * Keeps three parallel containers, X values, Y values and series indexes, and applies clear and
 * disposeItems to all three together so their entries stay matched.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Points picked from a series: their X and Y values and their indexes in the series.
 */
public class Point2DSeries {
    public final DoubleValues xValues;
    public final DoubleValues yValues;
    public final IntegerValues indices;

    public Point2DSeries() {
        // Each instance gets its own fresh empty containers.
        this(new DoubleValues(), new DoubleValues(), new IntegerValues());
    }

    public Point2DSeries(DoubleValues xValues, DoubleValues yValues, IntegerValues indices) {
        // Stores the given containers themselves, so their owner sees every change made here.
        this.xValues = xValues;
        this.yValues = yValues;
        this.indices = indices;
    }

    public void clear() {
        xValues.clear();
        yValues.clear();
        indices.clear();
    }

    public void disposeItems() {
        xValues.disposeItems();
        yValues.disposeItems();
        indices.disposeItems();
    }
}
