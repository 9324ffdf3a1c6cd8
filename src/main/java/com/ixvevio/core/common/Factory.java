/*
 * Supplies a value of type T each time create is called.
 */
package com.ixvevio.core.common;

public interface Factory<T> {
    T create();
}
