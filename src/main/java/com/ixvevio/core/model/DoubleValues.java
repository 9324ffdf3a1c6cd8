package com.ixvevio.core.model;

import java.util.Arrays;

/**
 * Growable array of primitive doubles, read and written in place through its backing array.
 */
public final class DoubleValues {
    public double[] items;
    public int size;

    public DoubleValues() {
        this(0);
    }

    public DoubleValues(int capacity) {
        items = new double[capacity];
    }

    public int size() {
        return size;
    }

    /** The backing array; it holds at least size() items. */
    public double[] getItemsArray() {
        return items;
    }

    public double get(int index) {
        checkIndex(index);
        return items[index];
    }

    public void set(int index, double value) {
        checkIndex(index);
        items[index] = value;
    }

    public void add(double value) {
        ensureCapacity(size + 1);
        items[size++] = value;
    }

    /** Grows the backing array when needed; new items read as zero until written. */
    public void setSize(int newSize) {
        if (newSize < 0) throw new IllegalArgumentException("size");
        ensureCapacity(newSize);
        if (newSize < size) Arrays.fill(items, newSize, size, (double) 0);
        size = newSize;
    }

    public void clear() {
        setSize(0);
    }

    /** Drops the backing array as well as the items. */
    public void disposeItems() {
        items = new double[0];
        size = 0;
    }

    private void ensureCapacity(int required) {
        if (items.length < required) {
            items = Arrays.copyOf(items, Math.max(required, items.length == 0 ? 4 : items.length * 2));
        }
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
    }
}
