/*
 * Numeric axis contract: an axis core that also reports its scientific notation mode.
 */
package com.ixvevio.charting.visuals.axes;

public interface INumericAxis extends IAxisCore{
    ScientificNotation getScientificNotation();
}
