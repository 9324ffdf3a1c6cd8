/*
 * Holds a factory, a FIFO LinkedList queue of ICleanable items that starts empty, a size counter
 * that starts at zero and a lock object.
 */
package com.ixvevio.core.utility.objectPooling;

import com.ixvevio.core.common.Factory;
import com.ixvevio.core.framework.ICleanable;

import java.util.LinkedList;
import java.util.Queue;

public final class ObjectPool<T extends ICleanable> {
    public final Object lock = new Object();
    public final Queue<T> items;
    public final Factory<T> factory;

    public int size;

    public ObjectPool(Factory<T> factory) {
        this.factory = factory;
        this.items = new LinkedList<T>();
    }
}
