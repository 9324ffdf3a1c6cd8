/*
 * Comparable list that can be parcelled, with extras for its extremes, bulk insertion and double
 * conversion. Min and max over a slice go into a caller-supplied IRange, and double values go into
 * a caller-supplied DoubleValues, either by explicit indexes or by start and count.
 */
package com.ixvevio.data.model;

import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.List;

public interface ISciList<T extends Comparable<T>> extends List<T>, Parcelable 
{
	T getMinimum();
	T getMaximum();
	boolean addRange(Iterable<T> collection);
	boolean addRange(int index, Iterable<T> collection);
	double getDoubleValue(int index);
	void getMinMaxPositive(int startIndex, int count, IRange<T> rangeOut);
	void getMinMax(int startIndex, int count, IRange<T> rangeOut);
	void getMinMax(IRange<T> rangeOut);
	
	void getDoubleValues(final DoubleValues doubleValues, final IntegerValues indexes);
	void getDoubleValues(final DoubleValues doubleValues, final int startIndex, final int count);
}
