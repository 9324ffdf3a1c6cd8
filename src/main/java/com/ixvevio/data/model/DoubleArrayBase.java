package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * List of Double values over a primitive double array: items[0, size) hold the values. Subclasses
 * supply the storage operations; this class gives the List, min/max and parcel views over them.
 */
public abstract class DoubleArrayBase extends AbstractList<Double> implements ISciListDouble {
    public double[] items;
    public int size;

    public DoubleArrayBase(int initialCapacity) {
        items = new double[initialCapacity];
    }

    public abstract double valueAt(int index);

    public abstract double replaceValue(int index, double value);

    public abstract boolean appendValue(double value);

    public abstract boolean appendValues(double[] values, int count);

    public abstract boolean insertValue(int index, double value);

    public abstract boolean insertValues(int index, double[] values, int count);

    /** Removes count items from start on. */
    public abstract void removeRange(int start, int count);

    @Override
    public final int size() {
        return size;
    }

    @Override
    public double[] getItemsArray() {
        return items;
    }

    @Override
    public Double get(int index) {
        checkIndex(index, size);
        return Double.valueOf(valueAt(index));
    }

    @Override
    public Double set(int index, Double value) {
        checkIndex(index, size);
        return Double.valueOf(replaceValue(index, value.doubleValue()));
    }

    @Override
    public boolean add(Double value) {
        return appendValue(value.doubleValue());
    }

    @Override
    public void add(int index, Double value) {
        checkIndex(index, size + 1);
        insertValue(index, value.doubleValue());
    }

    @Override
    public Double remove(int index) {
        checkIndex(index, size);
        final Double old = Double.valueOf(valueAt(index));
        removeRange(index, 1);
        return old;
    }

    @Override
    public boolean addRange(Iterable<Double> collection) {
        final double[] values = toArray(collection);
        return appendValues(values, values.length);
    }

    @Override
    public boolean addRange(int index, Iterable<Double> collection) {
        checkIndex(index, size + 1);
        final double[] values = toArray(collection);
        return insertValues(index, values, values.length);
    }

    @Override
    public double getDoubleValue(int index) {
        checkIndex(index, size);
        return valueAt(index);
    }

    @Override
    public Double getMinimum() {
        if (size == 0) return null;
        double min = valueAt(0);
        for (int i = 1; i < size; i++) {
            final double v = valueAt(i);
            if (v < min) min = v;
        }
        return Double.valueOf(min);
    }

    @Override
    public Double getMaximum() {
        if (size == 0) return null;
        double max = valueAt(0);
        for (int i = 1; i < size; i++) {
            final double v = valueAt(i);
            if (v > max) max = v;
        }
        return Double.valueOf(max);
    }

    @Override
    public void getMinMax(IRange<Double> rangeOut) {
        getMinMax(0, size, rangeOut);
    }

    /** Leaves rangeOut untouched when the window holds no values. */
    @Override
    public void getMinMax(int startIndex, int count, IRange<Double> rangeOut) {
        if (count <= 0) return;
        double min = valueAt(startIndex), max = min;
        for (int i = startIndex + 1, end = startIndex + count; i < end; i++) {
            final double v = valueAt(i);
            if (v < min) min = v;
            if (v > max) max = v;
        }
        rangeOut.setMinMax(Double.valueOf(min), Double.valueOf(max));
    }

    /** Min and max over the values above zero only; rangeOut is untouched when there are none. */
    @Override
    public void getMinMaxPositive(int startIndex, int count, IRange<Double> rangeOut) {
        boolean found = false;
        double min = 0, max = 0;
        for (int i = startIndex, end = startIndex + count; i < end; i++) {
            final double v = valueAt(i);
            if (v <= 0) continue;
            if (!found || v < min) min = v;
            if (!found || v > max) max = v;
            found = true;
        }
        if (found) rangeOut.setMinMax(Double.valueOf(min), Double.valueOf(max));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeDoubleArray(getItemsArray());
    }

    private double[] toArray(Iterable<Double> collection) {
        double[] values = new double[8];
        int count = 0;
        for (Double value : collection) {
            if (count == values.length) values = Arrays.copyOf(values, count * 2);
            values[count++] = value.doubleValue();
        }
        return Arrays.copyOf(values, count);
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) throw new IndexOutOfBoundsException("index " + index + ", size " + limit);
    }
}
