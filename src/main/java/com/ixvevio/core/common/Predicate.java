/*
 * Tests an item; select returns whether it is chosen.
 */
package com.ixvevio.core.common;

public interface Predicate<T> {
    boolean select(T item);
}
