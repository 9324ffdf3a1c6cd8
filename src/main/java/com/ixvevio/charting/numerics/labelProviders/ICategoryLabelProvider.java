/*
 * Label provider that maps category indexes to data values and exposes the bar time frame.
 */
package com.ixvevio.charting.numerics.labelProviders;

public interface ICategoryLabelProvider extends ILabelProvider
{
    double getBarTimeFrame();

    double transformIndexToData(int value);
}
