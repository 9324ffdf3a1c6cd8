package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * List of Float values over a primitive float array: items[0, size) hold the values. Subclasses
 * supply the storage operations; this class gives the List, min/max and parcel views over them.
 */
public abstract class FloatArrayBase extends AbstractList<Float> implements ISciListFloat {
    public float[] items;
    public int size;

    public FloatArrayBase(int initialCapacity) {
        items = new float[initialCapacity];
    }

    public abstract float valueAt(int index);

    public abstract float replaceValue(int index, float value);

    public abstract boolean appendValue(float value);

    public abstract boolean appendValues(float[] values, int count);

    public abstract boolean insertValue(int index, float value);

    public abstract boolean insertValues(int index, float[] values, int count);

    /** Removes count items from start on. */
    public abstract void removeRange(int start, int count);

    @Override
    public final int size() {
        return size;
    }

    @Override
    public float[] getItemsArray() {
        return items;
    }

    @Override
    public Float get(int index) {
        checkIndex(index, size);
        return Float.valueOf(valueAt(index));
    }

    @Override
    public Float set(int index, Float value) {
        checkIndex(index, size);
        return Float.valueOf(replaceValue(index, value.floatValue()));
    }

    @Override
    public boolean add(Float value) {
        return appendValue(value.floatValue());
    }

    @Override
    public void add(int index, Float value) {
        checkIndex(index, size + 1);
        insertValue(index, value.floatValue());
    }

    @Override
    public Float remove(int index) {
        checkIndex(index, size);
        final Float old = Float.valueOf(valueAt(index));
        removeRange(index, 1);
        return old;
    }

    @Override
    public boolean addRange(Iterable<Float> collection) {
        final float[] values = toArray(collection);
        return appendValues(values, values.length);
    }

    @Override
    public boolean addRange(int index, Iterable<Float> collection) {
        checkIndex(index, size + 1);
        final float[] values = toArray(collection);
        return insertValues(index, values, values.length);
    }

    @Override
    public double getDoubleValue(int index) {
        checkIndex(index, size);
        return valueAt(index);
    }

    @Override
    public Float getMinimum() {
        if (size == 0) return null;
        float min = valueAt(0);
        for (int i = 1; i < size; i++) {
            final float v = valueAt(i);
            if (v < min) min = v;
        }
        return Float.valueOf(min);
    }

    @Override
    public Float getMaximum() {
        if (size == 0) return null;
        float max = valueAt(0);
        for (int i = 1; i < size; i++) {
            final float v = valueAt(i);
            if (v > max) max = v;
        }
        return Float.valueOf(max);
    }

    @Override
    public void getMinMax(IRange<Float> rangeOut) {
        getMinMax(0, size, rangeOut);
    }

    /** Leaves rangeOut untouched when the window holds no values. */
    @Override
    public void getMinMax(int startIndex, int count, IRange<Float> rangeOut) {
        if (count <= 0) return;
        float min = valueAt(startIndex), max = min;
        for (int i = startIndex + 1, end = startIndex + count; i < end; i++) {
            final float v = valueAt(i);
            if (v < min) min = v;
            if (v > max) max = v;
        }
        rangeOut.setMinMax(Float.valueOf(min), Float.valueOf(max));
    }

    /** Min and max over the values above zero only; rangeOut is untouched when there are none. */
    @Override
    public void getMinMaxPositive(int startIndex, int count, IRange<Float> rangeOut) {
        boolean found = false;
        float min = 0, max = 0;
        for (int i = startIndex, end = startIndex + count; i < end; i++) {
            final float v = valueAt(i);
            if (v <= 0) continue;
            if (!found || v < min) min = v;
            if (!found || v > max) max = v;
            found = true;
        }
        if (found) rangeOut.setMinMax(Float.valueOf(min), Float.valueOf(max));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeFloatArray(getItemsArray());
    }

    private float[] toArray(Iterable<Float> collection) {
        float[] values = new float[8];
        int count = 0;
        for (Float value : collection) {
            if (count == values.length) values = Arrays.copyOf(values, count * 2);
            values[count++] = value.floatValue();
        }
        return Arrays.copyOf(values, count);
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) throw new IndexOutOfBoundsException("index " + index + ", size " + limit);
    }
}
