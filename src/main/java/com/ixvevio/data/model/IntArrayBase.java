package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * List of Integer values over a primitive int array: items[0, size) hold the values. Subclasses
 * supply the storage operations; this class gives the List, min/max and parcel views over them.
 */
public abstract class IntArrayBase extends AbstractList<Integer> implements ISciListInteger {
    public int[] items;
    public int size;

    public IntArrayBase(int initialCapacity) {
        items = new int[initialCapacity];
    }

    public abstract int valueAt(int index);

    public abstract int replaceValue(int index, int value);

    public abstract boolean appendValue(int value);

    public abstract boolean appendValues(int[] values, int count);

    public abstract boolean insertValue(int index, int value);

    public abstract boolean insertValues(int index, int[] values, int count);

    /** Removes count items from start on. */
    public abstract void removeRange(int start, int count);

    @Override
    public final int size() {
        return size;
    }

    @Override
    public int[] getItemsArray() {
        return items;
    }

    @Override
    public Integer get(int index) {
        checkIndex(index, size);
        return Integer.valueOf(valueAt(index));
    }

    @Override
    public Integer set(int index, Integer value) {
        checkIndex(index, size);
        return Integer.valueOf(replaceValue(index, value.intValue()));
    }

    @Override
    public boolean add(Integer value) {
        return appendValue(value.intValue());
    }

    @Override
    public void add(int index, Integer value) {
        checkIndex(index, size + 1);
        insertValue(index, value.intValue());
    }

    @Override
    public Integer remove(int index) {
        checkIndex(index, size);
        final Integer old = Integer.valueOf(valueAt(index));
        removeRange(index, 1);
        return old;
    }

    @Override
    public boolean addRange(Iterable<Integer> collection) {
        final int[] values = toArray(collection);
        return appendValues(values, values.length);
    }

    @Override
    public boolean addRange(int index, Iterable<Integer> collection) {
        checkIndex(index, size + 1);
        final int[] values = toArray(collection);
        return insertValues(index, values, values.length);
    }

    @Override
    public double getDoubleValue(int index) {
        checkIndex(index, size);
        return valueAt(index);
    }

    @Override
    public Integer getMinimum() {
        if (size == 0) return null;
        int min = valueAt(0);
        for (int i = 1; i < size; i++) {
            final int v = valueAt(i);
            if (v < min) min = v;
        }
        return Integer.valueOf(min);
    }

    @Override
    public Integer getMaximum() {
        if (size == 0) return null;
        int max = valueAt(0);
        for (int i = 1; i < size; i++) {
            final int v = valueAt(i);
            if (v > max) max = v;
        }
        return Integer.valueOf(max);
    }

    @Override
    public void getMinMax(IRange<Integer> rangeOut) {
        getMinMax(0, size, rangeOut);
    }

    /** Leaves rangeOut untouched when the window holds no values. */
    @Override
    public void getMinMax(int startIndex, int count, IRange<Integer> rangeOut) {
        if (count <= 0) return;
        int min = valueAt(startIndex), max = min;
        for (int i = startIndex + 1, end = startIndex + count; i < end; i++) {
            final int v = valueAt(i);
            if (v < min) min = v;
            if (v > max) max = v;
        }
        rangeOut.setMinMax(Integer.valueOf(min), Integer.valueOf(max));
    }

    /** Min and max over the values above zero only; rangeOut is untouched when there are none. */
    @Override
    public void getMinMaxPositive(int startIndex, int count, IRange<Integer> rangeOut) {
        boolean found = false;
        int min = 0, max = 0;
        for (int i = startIndex, end = startIndex + count; i < end; i++) {
            final int v = valueAt(i);
            if (v <= 0) continue;
            if (!found || v < min) min = v;
            if (!found || v > max) max = v;
            found = true;
        }
        if (found) rangeOut.setMinMax(Integer.valueOf(min), Integer.valueOf(max));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeIntArray(getItemsArray());
    }

    private int[] toArray(Iterable<Integer> collection) {
        int[] values = new int[8];
        int count = 0;
        for (Integer value : collection) {
            if (count == values.length) values = Arrays.copyOf(values, count * 2);
            values[count++] = value.intValue();
        }
        return Arrays.copyOf(values, count);
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) throw new IndexOutOfBoundsException("index " + index + ", size " + limit);
    }
}
