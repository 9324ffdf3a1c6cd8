package com.ixvevio.core.model;

import java.util.Arrays;

/**
 * Growable array of primitive ints, read and written in place through its backing array.
 */
public final class IntegerValues {
    public int[] items;
    public int size;

    public IntegerValues() {
        this(0);
    }

    public IntegerValues(int capacity) {
        items = new int[capacity];
    }

    public int size() {
        return size;
    }

    /** The backing array; it holds at least size() items. */
    public int[] getItemsArray() {
        return items;
    }

    public int get(int index) {
        checkIndex(index);
        return items[index];
    }

    public void set(int index, int value) {
        checkIndex(index);
        items[index] = value;
    }

    public void add(int value) {
        ensureCapacity(size + 1);
        items[size++] = value;
    }

    /** Inserts value at index, moving the items from index on one place up. */
    public void add(int index, int value) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        ensureCapacity(size + 1);
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    /** Appends count values of source from start on. */
    public void add(int[] source, int start, int count) {
        ensureCapacity(size + count);
        System.arraycopy(source, start, items, size, count);
        size += count;
    }

    /** Grows the backing array when needed; new items read as zero until written. */
    public void setSize(int newSize) {
        if (newSize < 0) throw new IllegalArgumentException("size");
        ensureCapacity(newSize);
        if (newSize < size) Arrays.fill(items, newSize, size, (int) 0);
        size = newSize;
    }

    public void clear() {
        setSize(0);
    }

    /** Drops the backing array as well as the items. */
    public void disposeItems() {
        items = new int[0];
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
