package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * List of Byte values over a primitive byte array: items[0, size) hold the values. Subclasses
 * supply the storage operations; this class gives the List, min/max and parcel views over them.
 */
public abstract class ByteArrayBase extends AbstractList<Byte> implements ISciListByte {
    public byte[] items;
    public int size;

    public ByteArrayBase(int initialCapacity) {
        items = new byte[initialCapacity];
    }

    public abstract byte valueAt(int index);

    public abstract byte replaceValue(int index, byte value);

    public abstract boolean appendValue(byte value);

    public abstract boolean appendValues(byte[] values, int count);

    public abstract boolean insertValue(int index, byte value);

    public abstract boolean insertValues(int index, byte[] values, int count);

    /** Removes count items from start on. */
    public abstract void removeRange(int start, int count);

    @Override
    public final int size() {
        return size;
    }

    @Override
    public byte[] getItemsArray() {
        return items;
    }

    @Override
    public Byte get(int index) {
        checkIndex(index, size);
        return Byte.valueOf(valueAt(index));
    }

    @Override
    public Byte set(int index, Byte value) {
        checkIndex(index, size);
        return Byte.valueOf(replaceValue(index, value.byteValue()));
    }

    @Override
    public boolean add(Byte value) {
        return appendValue(value.byteValue());
    }

    @Override
    public void add(int index, Byte value) {
        checkIndex(index, size + 1);
        insertValue(index, value.byteValue());
    }

    @Override
    public Byte remove(int index) {
        checkIndex(index, size);
        final Byte old = Byte.valueOf(valueAt(index));
        removeRange(index, 1);
        return old;
    }

    @Override
    public boolean addRange(Iterable<Byte> collection) {
        final byte[] values = toArray(collection);
        return appendValues(values, values.length);
    }

    @Override
    public boolean addRange(int index, Iterable<Byte> collection) {
        checkIndex(index, size + 1);
        final byte[] values = toArray(collection);
        return insertValues(index, values, values.length);
    }

    @Override
    public double getDoubleValue(int index) {
        checkIndex(index, size);
        return valueAt(index);
    }

    @Override
    public Byte getMinimum() {
        if (size == 0) return null;
        byte min = valueAt(0);
        for (int i = 1; i < size; i++) {
            final byte v = valueAt(i);
            if (v < min) min = v;
        }
        return Byte.valueOf(min);
    }

    @Override
    public Byte getMaximum() {
        if (size == 0) return null;
        byte max = valueAt(0);
        for (int i = 1; i < size; i++) {
            final byte v = valueAt(i);
            if (v > max) max = v;
        }
        return Byte.valueOf(max);
    }

    @Override
    public void getMinMax(IRange<Byte> rangeOut) {
        getMinMax(0, size, rangeOut);
    }

    /** Leaves rangeOut untouched when the window holds no values. */
    @Override
    public void getMinMax(int startIndex, int count, IRange<Byte> rangeOut) {
        if (count <= 0) return;
        byte min = valueAt(startIndex), max = min;
        for (int i = startIndex + 1, end = startIndex + count; i < end; i++) {
            final byte v = valueAt(i);
            if (v < min) min = v;
            if (v > max) max = v;
        }
        rangeOut.setMinMax(Byte.valueOf(min), Byte.valueOf(max));
    }

    /** Min and max over the values above zero only; rangeOut is untouched when there are none. */
    @Override
    public void getMinMaxPositive(int startIndex, int count, IRange<Byte> rangeOut) {
        boolean found = false;
        byte min = 0, max = 0;
        for (int i = startIndex, end = startIndex + count; i < end; i++) {
            final byte v = valueAt(i);
            if (v <= 0) continue;
            if (!found || v < min) min = v;
            if (!found || v > max) max = v;
            found = true;
        }
        if (found) rangeOut.setMinMax(Byte.valueOf(min), Byte.valueOf(max));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeByteArray(getItemsArray());
    }

    private byte[] toArray(Iterable<Byte> collection) {
        byte[] values = new byte[8];
        int count = 0;
        for (Byte value : collection) {
            if (count == values.length) values = Arrays.copyOf(values, count * 2);
            values[count++] = value.byteValue();
        }
        return Arrays.copyOf(values, count);
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) throw new IndexOutOfBoundsException("index " + index + ", size " + limit);
    }
}
