package com.ixvevio.data.model;

/**
 * Makes the plain and the smart list of one element type.
 */
public interface ListFactory<T extends Comparable<T>> {
    ISciList<T> createList(int initialCapacity);

    ISmartList<T> createSmartList(int initialCapacity);
}
