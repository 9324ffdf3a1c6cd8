/*
 * Four choices of which series to use, by visibility or by selection state.
 */
package com.ixvevio.charting.modifiers;

public enum SourceMode {
    AllSeries, AllVisibleSeries, SelectedSeries, UnselectedSeries
}
