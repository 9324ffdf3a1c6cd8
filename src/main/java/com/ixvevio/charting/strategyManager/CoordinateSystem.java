/*
 * One coordinate system constant, Cartesian, with no behaviour.
 */
package com.ixvevio.charting.strategyManager;

public enum CoordinateSystem {
    Cartesian
}
