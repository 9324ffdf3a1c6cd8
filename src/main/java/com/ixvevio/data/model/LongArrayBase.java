package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * List of Long values over a primitive long array: items[0, size) hold the values. Subclasses
 * supply the storage operations; this class gives the List, min/max and parcel views over them.
 */
public abstract class LongArrayBase extends AbstractList<Long> implements ISciListLong {
    public long[] items;
    public int size;

    public LongArrayBase(int initialCapacity) {
        items = new long[initialCapacity];
    }

    public abstract long valueAt(int index);

    public abstract long replaceValue(int index, long value);

    public abstract boolean appendValue(long value);

    public abstract boolean appendValues(long[] values, int count);

    public abstract boolean insertValue(int index, long value);

    public abstract boolean insertValues(int index, long[] values, int count);

    /** Removes count items from start on. */
    public abstract void removeRange(int start, int count);

    @Override
    public final int size() {
        return size;
    }

    @Override
    public long[] getItemsArray() {
        return items;
    }

    @Override
    public Long get(int index) {
        checkIndex(index, size);
        return Long.valueOf(valueAt(index));
    }

    @Override
    public Long set(int index, Long value) {
        checkIndex(index, size);
        return Long.valueOf(replaceValue(index, value.longValue()));
    }

    @Override
    public boolean add(Long value) {
        return appendValue(value.longValue());
    }

    @Override
    public void add(int index, Long value) {
        checkIndex(index, size + 1);
        insertValue(index, value.longValue());
    }

    @Override
    public Long remove(int index) {
        checkIndex(index, size);
        final Long old = Long.valueOf(valueAt(index));
        removeRange(index, 1);
        return old;
    }

    @Override
    public boolean addRange(Iterable<Long> collection) {
        final long[] values = toArray(collection);
        return appendValues(values, values.length);
    }

    @Override
    public boolean addRange(int index, Iterable<Long> collection) {
        checkIndex(index, size + 1);
        final long[] values = toArray(collection);
        return insertValues(index, values, values.length);
    }

    @Override
    public double getDoubleValue(int index) {
        checkIndex(index, size);
        return valueAt(index);
    }

    @Override
    public Long getMinimum() {
        if (size == 0) return null;
        long min = valueAt(0);
        for (int i = 1; i < size; i++) {
            final long v = valueAt(i);
            if (v < min) min = v;
        }
        return Long.valueOf(min);
    }

    @Override
    public Long getMaximum() {
        if (size == 0) return null;
        long max = valueAt(0);
        for (int i = 1; i < size; i++) {
            final long v = valueAt(i);
            if (v > max) max = v;
        }
        return Long.valueOf(max);
    }

    @Override
    public void getMinMax(IRange<Long> rangeOut) {
        getMinMax(0, size, rangeOut);
    }

    /** Leaves rangeOut untouched when the window holds no values. */
    @Override
    public void getMinMax(int startIndex, int count, IRange<Long> rangeOut) {
        if (count <= 0) return;
        long min = valueAt(startIndex), max = min;
        for (int i = startIndex + 1, end = startIndex + count; i < end; i++) {
            final long v = valueAt(i);
            if (v < min) min = v;
            if (v > max) max = v;
        }
        rangeOut.setMinMax(Long.valueOf(min), Long.valueOf(max));
    }

    /** Min and max over the values above zero only; rangeOut is untouched when there are none. */
    @Override
    public void getMinMaxPositive(int startIndex, int count, IRange<Long> rangeOut) {
        boolean found = false;
        long min = 0, max = 0;
        for (int i = startIndex, end = startIndex + count; i < end; i++) {
            final long v = valueAt(i);
            if (v <= 0) continue;
            if (!found || v < min) min = v;
            if (!found || v > max) max = v;
            found = true;
        }
        if (found) rangeOut.setMinMax(Long.valueOf(min), Long.valueOf(max));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeLongArray(getItemsArray());
    }

    private long[] toArray(Iterable<Long> collection) {
        long[] values = new long[8];
        int count = 0;
        for (Long value : collection) {
            if (count == values.length) values = Arrays.copyOf(values, count * 2);
            values[count++] = value.longValue();
        }
        return Arrays.copyOf(values, count);
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) throw new IndexOutOfBoundsException("index " + index + ", size " + limit);
    }
}
