package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * List of Short values over a primitive short array: items[0, size) hold the values. Subclasses
 * supply the storage operations; this class gives the List, min/max and parcel views over them.
 */
public abstract class ShortArrayBase extends AbstractList<Short> implements ISciListShort {
    public short[] items;
    public int size;

    public ShortArrayBase(int initialCapacity) {
        items = new short[initialCapacity];
    }

    public abstract short valueAt(int index);

    public abstract short replaceValue(int index, short value);

    public abstract boolean appendValue(short value);

    public abstract boolean appendValues(short[] values, int count);

    public abstract boolean insertValue(int index, short value);

    public abstract boolean insertValues(int index, short[] values, int count);

    /** Removes count items from start on. */
    public abstract void removeRange(int start, int count);

    @Override
    public final int size() {
        return size;
    }

    @Override
    public short[] getItemsArray() {
        return items;
    }

    @Override
    public Short get(int index) {
        checkIndex(index, size);
        return Short.valueOf(valueAt(index));
    }

    @Override
    public Short set(int index, Short value) {
        checkIndex(index, size);
        return Short.valueOf(replaceValue(index, value.shortValue()));
    }

    @Override
    public boolean add(Short value) {
        return appendValue(value.shortValue());
    }

    @Override
    public void add(int index, Short value) {
        checkIndex(index, size + 1);
        insertValue(index, value.shortValue());
    }

    @Override
    public Short remove(int index) {
        checkIndex(index, size);
        final Short old = Short.valueOf(valueAt(index));
        removeRange(index, 1);
        return old;
    }

    @Override
    public boolean addRange(Iterable<Short> collection) {
        final short[] values = toArray(collection);
        return appendValues(values, values.length);
    }

    @Override
    public boolean addRange(int index, Iterable<Short> collection) {
        checkIndex(index, size + 1);
        final short[] values = toArray(collection);
        return insertValues(index, values, values.length);
    }

    @Override
    public double getDoubleValue(int index) {
        checkIndex(index, size);
        return valueAt(index);
    }

    @Override
    public Short getMinimum() {
        if (size == 0) return null;
        short min = valueAt(0);
        for (int i = 1; i < size; i++) {
            final short v = valueAt(i);
            if (v < min) min = v;
        }
        return Short.valueOf(min);
    }

    @Override
    public Short getMaximum() {
        if (size == 0) return null;
        short max = valueAt(0);
        for (int i = 1; i < size; i++) {
            final short v = valueAt(i);
            if (v > max) max = v;
        }
        return Short.valueOf(max);
    }

    @Override
    public void getMinMax(IRange<Short> rangeOut) {
        getMinMax(0, size, rangeOut);
    }

    /** Leaves rangeOut untouched when the window holds no values. */
    @Override
    public void getMinMax(int startIndex, int count, IRange<Short> rangeOut) {
        if (count <= 0) return;
        short min = valueAt(startIndex), max = min;
        for (int i = startIndex + 1, end = startIndex + count; i < end; i++) {
            final short v = valueAt(i);
            if (v < min) min = v;
            if (v > max) max = v;
        }
        rangeOut.setMinMax(Short.valueOf(min), Short.valueOf(max));
    }

    /** Min and max over the values above zero only; rangeOut is untouched when there are none. */
    @Override
    public void getMinMaxPositive(int startIndex, int count, IRange<Short> rangeOut) {
        boolean found = false;
        short min = 0, max = 0;
        for (int i = startIndex, end = startIndex + count; i < end; i++) {
            final short v = valueAt(i);
            if (v <= 0) continue;
            if (!found || v < min) min = v;
            if (!found || v > max) max = v;
            found = true;
        }
        if (found) rangeOut.setMinMax(Short.valueOf(min), Short.valueOf(max));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        for (int i = 0; i < size; i++) dest.writeInt(items[i]);
    }

    private short[] toArray(Iterable<Short> collection) {
        short[] values = new short[8];
        int count = 0;
        for (Short value : collection) {
            if (count == values.length) values = Arrays.copyOf(values, count * 2);
            values[count++] = value.shortValue();
        }
        return Arrays.copyOf(values, count);
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) throw new IndexOutOfBoundsException("index " + index + ", size " + limit);
    }
}
