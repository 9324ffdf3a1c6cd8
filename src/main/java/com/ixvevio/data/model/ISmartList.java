package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

/**
 * List that tracks whether its values are sorted ascending and evenly spaced, so that lookups can
 * search instead of scan.
 */
public interface ISmartList<T extends Comparable<T>> extends ISciList<T>, IDataDistributionProvider {
    int findIndex(Comparable value, SearchMode searchMode);

    int findIndex(double value, SearchMode searchMode);

    /** A long (a date series' time in milliseconds) is searched as the number it is, not as a Comparable. */
    default int findIndex(long value, SearchMode searchMode) {
        return findIndex((double) value, searchMode);
    }
}
