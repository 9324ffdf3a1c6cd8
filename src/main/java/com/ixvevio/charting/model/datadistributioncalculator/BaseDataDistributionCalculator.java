/*
 * Holds two public flags saying whether X data is evenly spaced and sorted ascending, and reports
 * them through final getters; subclasses set the fields directly.
 */
package com.ixvevio.charting.model.datadistributioncalculator;

import com.ixvevio.data.model.IDataDistributionProvider;

public abstract class BaseDataDistributionCalculator<TX extends Comparable<TX>> implements IDataDistributionProvider {
    public boolean dataEvenlySpaced;
    public boolean dataSortedAscending;

    @Override
    public final boolean isDataEvenlySpaced() {
        return dataEvenlySpaced;
    }

    @Override
    public final boolean isDataSortedAscending() {
        return dataSortedAscending;
    }
}
