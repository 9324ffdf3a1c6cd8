/*
 * Reports which coordinate system the chart currently uses.
 */
package com.ixvevio.charting.strategyManager;

public interface IStrategyManager {
    CoordinateSystem getCurrentCoordinateSystem();
}
