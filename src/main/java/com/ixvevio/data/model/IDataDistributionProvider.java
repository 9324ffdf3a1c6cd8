/*
 * Lets a caller ask whether data is sorted ascending and evenly spaced.
 */
package com.ixvevio.data.model;

public interface IDataDistributionProvider {
    boolean isDataSortedAscending();

    boolean isDataEvenlySpaced();
}
