/*
 * Callback that gets a range's old and new bounds plus an int part code.
 */
package com.ixvevio.data.model;

public interface IRangeChangeObserver<T extends Comparable<T>>
{
	void onRangeChanged(T oldMinimum, T oldMaximum, T newMinimum, T newMaximum, int type);
}
