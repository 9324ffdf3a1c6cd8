package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Date;

/**
 * List of Date values over a primitive long array: items[0, size) hold the values. Subclasses
 * supply the storage operations; this class gives the List, min/max and parcel views over them.
 */
public abstract class DateArrayBase extends AbstractList<Date> implements ISciListDate {
    public long[] items;
    public int size;

    public DateArrayBase(int initialCapacity) {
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
    public Date get(int index) {
        checkIndex(index, size);
        return new Date(valueAt(index));
    }

    @Override
    public Date set(int index, Date value) {
        checkIndex(index, size);
        return new Date(replaceValue(index, value.getTime()));
    }

    @Override
    public boolean add(Date value) {
        return appendValue(value.getTime());
    }

    @Override
    public void add(int index, Date value) {
        checkIndex(index, size + 1);
        insertValue(index, value.getTime());
    }

    @Override
    public Date remove(int index) {
        checkIndex(index, size);
        final Date old = new Date(valueAt(index));
        removeRange(index, 1);
        return old;
    }

    @Override
    public boolean addRange(Iterable<Date> collection) {
        final long[] values = toArray(collection);
        return appendValues(values, values.length);
    }

    @Override
    public boolean addRange(int index, Iterable<Date> collection) {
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
    public Date getMinimum() {
        if (size == 0) return null;
        long min = valueAt(0);
        for (int i = 1; i < size; i++) {
            final long v = valueAt(i);
            if (v < min) min = v;
        }
        return new Date(min);
    }

    @Override
    public Date getMaximum() {
        if (size == 0) return null;
        long max = valueAt(0);
        for (int i = 1; i < size; i++) {
            final long v = valueAt(i);
            if (v > max) max = v;
        }
        return new Date(max);
    }

    @Override
    public void getMinMax(IRange<Date> rangeOut) {
        getMinMax(0, size, rangeOut);
    }

    /** Leaves rangeOut untouched when the window holds no values. */
    @Override
    public void getMinMax(int startIndex, int count, IRange<Date> rangeOut) {
        if (count <= 0) return;
        long min = valueAt(startIndex), max = min;
        for (int i = startIndex + 1, end = startIndex + count; i < end; i++) {
            final long v = valueAt(i);
            if (v < min) min = v;
            if (v > max) max = v;
        }
        rangeOut.setMinMax(new Date(min), new Date(max));
    }

    /** Min and max over the values above zero only; rangeOut is untouched when there are none. */
    @Override
    public void getMinMaxPositive(int startIndex, int count, IRange<Date> rangeOut) {
        boolean found = false;
        long min = 0, max = 0;
        for (int i = startIndex, end = startIndex + count; i < end; i++) {
            final long v = valueAt(i);
            if (v <= 0) continue;
            if (!found || v < min) min = v;
            if (!found || v > max) max = v;
            found = true;
        }
        if (found) rangeOut.setMinMax(new Date(min), new Date(max));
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

    private long[] toArray(Iterable<Date> collection) {
        long[] values = new long[8];
        int count = 0;
        for (Date value : collection) {
            if (count == values.length) values = Arrays.copyOf(values, count * 2);
            values[count++] = value.getTime();
        }
        return Arrays.copyOf(values, count);
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) throw new IndexOutOfBoundsException("index " + index + ", size " + limit);
    }
}
