/*
 * Carries one list change for observers: the action, the removed and added items, and the start
 * index of each, where -1 means no index. clear resets an instance so it can be filled again, and
 * equality and hashing cover all five fields.
 */
package com.ixvevio.core.observable;

import com.ixvevio.core.framework.ICleanable;

import java.util.ArrayList;
import java.util.List;

public final class CollectionChangedEventArgs<E> implements ICleanable
{
    public final List<E> oldItems = new ArrayList<E>();
    public final List<E> newItems = new ArrayList<E>();
    public Action action;
    public int oldIndex = -1;
    public int newIndex = -1;

    public enum Action
    {
        Add,
        Remove,
        Replace,
        Reset
    }

    @Override
    public final void clear()
    {
        oldItems.clear();
        newItems.clear();
        action = null;
        // Resetting both indexes to -1 returns the object to the state of a fresh instance, so a
        // cleared instance equals a new one.
        oldIndex = newIndex = -1;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        CollectionChangedEventArgs<?> that = (CollectionChangedEventArgs<?>) o;

        // The lists compare element by element in order, and the action by identity, which is
        // exact for enum constants.
        return oldIndex == that.oldIndex && newIndex == that.newIndex && oldItems.equals(that.oldItems) && newItems.equals(that.newItems) && action == that.action;
    }

    @Override
    public int hashCode()
    {
        int result = oldItems.hashCode();
        result = 31 * result + newItems.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + oldIndex;
        result = 31 * result + newIndex;
        return result;
    }

    @Override
    public String toString()
    {
        return "CollectionChangedEventArgs{" +
                "oldItems=" + oldItems +
                ", newItems=" + newItems +
                ", action=" + action +
                ", oldIndex=" + oldIndex +
                ", newIndex=" + newIndex +
                '}';
    }
}
