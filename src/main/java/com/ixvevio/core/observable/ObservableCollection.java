/*
 * Extends ArrayList so that each mutating method first changes the list through the superclass and
 * then reports the change to registered observers. Every report reuses the single eventArgs
 * instance: the method fills it, calls notifyObservers, and clears it in a finally block. Its
 * contents therefore hold only during the callback, and observers must copy anything they keep.
 * The observer list is guarded by locking on this collection, while notification runs on a
 * snapshot outside the lock.
 */
package com.ixvevio.core.observable;

import android.util.Log;

import com.ixvevio.core.utility.TextAppearanceConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * A list which notifies subscribed observers about changes of its items.
 */
public class ObservableCollection<E> extends ArrayList<E>
{
    public final ArrayList<ICollectionObserver<E>> observers = new ArrayList<ICollectionObserver<E>>();
    public final CollectionChangedEventArgs<E> eventArgs = new CollectionChangedEventArgs<E>();

    public final void addObserver(ICollectionObserver<E> observer)
    {
        Objects.requireNonNull(observer, "observer == null");

        synchronized (this)
        {
            TextAppearanceConfig.safeAddExact(observers, observer);
        }
    }

    /**
     * Matches by reference rather than equals, removes only the first such entry, and does nothing
     * when the observer is absent.
     */
    public final synchronized void removeObserver(ICollectionObserver<E> observer)
    {
        for (int i = 0; i < observers.size(); i++)
        {
            if (observers.get(i) == observer)
            {
                observers.remove(i);
                break;
            }
        }
    }

    @Override
    public boolean add(E element)
    {
        // The index is taken before the add, so it is the new element's position: with three items
        // the event reports newIndex 3.
        final int index = this.size();

        super.add(element);

        notifyAdd(element, index);

        return true;
    }

    @Override
    public void add(int index, E element)
    {
        super.add(index, element);

        notifyAdd(element, index);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection)
    {
        final int index = this.size();
        final boolean result = super.addAll(collection);

        // An empty argument leaves the list unchanged and makes addAll return false, so no event
        // is sent.
        if (result)
        {
            notifyAddRange(collection, index);
        }

        return result;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection)
    {
        final boolean result = super.addAll(index, collection);

        if (result)
        {
            notifyAddRange(collection, index);
        }

        return result;
    }

    @Override
    public void clear()
    {
        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Reset;
            // The items are copied into oldItems before the list is emptied, so observers of the
            // Reset event still see what was removed.
            eventArgs.oldItems.addAll(this);

            super.clear();

            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }
    }

    @Override
    public E remove(int index)
    {
        return removeAt(index);
    }

    @Override
    public boolean remove(Object object)
    {
        return removeItem(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection)
    {
        final HashSet<Object> toRemove = new HashSet<Object>(collection);
        boolean modified = false;

        // Walks from the end and removes matches one at a time through removeItem, so each removed
        // element fires its own Remove event; removeItem takes the first equal element, which may
        // sit before index i.
        for (int i = size() - 1; i >= 0; i--)
        {
            final E element = get(i);

            if (toRemove.contains(element))
            {
                modified |= removeItem(element);
            }
        }

        return modified;
    }

    @Override
    public boolean retainAll(Collection<?> collection)
    {
        final HashSet<Object> toRetain = new HashSet<Object>(collection);
        boolean modified = false;

        for (int i = size() - 1; i >= 0; i--)
        {
            final E element = get(i);

            // Each element missing from the argument is removed through removeItem, giving one
            // Remove event per element, as in removeAll.
            if (!toRetain.contains(element))
            {
                modified |= removeItem(element);
            }
        }

        return modified;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex)
    {
        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Remove;
            eventArgs.oldIndex = fromIndex;

            final List<E> oldItems = eventArgs.oldItems;

            // The removed items are copied before super.removeRange shifts the list, and one event
            // then covers the whole range: fromIndex 2 and toIndex 5 report oldIndex 2 with three
            // items.
            for (int i = fromIndex; i < toIndex; i++)
            {
                oldItems.add(get(i));
            }

            super.removeRange(fromIndex, toIndex);

            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }
    }

    @Override
    public E set(int index, E element)
    {
        final E oldValue = super.set(index, element);

        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Replace;
            // A Replace event carries its position in oldIndex only; newIndex stays -1.
            eventArgs.oldIndex = index;
            eventArgs.oldItems.add(oldValue);
            eventArgs.newItems.add(element);

            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }

        return oldValue;
    }

    public ObservableCollection()
    {
        super();
    }

    public ObservableCollection(Collection<? extends E> collection)
    {
        super(collection);
    }

    public final void notifyAdd(E element, int index)
    {
        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Add;
            eventArgs.newIndex = index;
            eventArgs.newItems.add(element);

            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }
    }

    public final void notifyAddRange(Collection<? extends E> collection, int index)
    {
        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Add;
            eventArgs.newIndex = index;
            eventArgs.newItems.addAll(collection);

            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }
    }

    public final E removeAt(int index)
    {
        // The element is removed before any event state is set, so an out-of-range index throws
        // while eventArgs is still empty.
        final E element = super.remove(index);

        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Remove;
            eventArgs.oldIndex = index;
            eventArgs.oldItems.add(element);

            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }

        return element;
    }

    public final boolean removeItem(Object object)
    {
        // indexOf compares with equals and finds the first match; an absent object returns false
        // with no event.
        final int index = indexOf(object);

        if (index >= 0)
        {
            removeAt(index);
            return true;
        }

        return false;
    }

    public final void notifyObservers(CollectionChangedEventArgs<E> eventArgs)
    {
        final int size;
        final ICollectionObserver[] observers;

        // Copying the observers under the lock lets callbacks add or remove observers without
        // changing who is notified in this round, and no observer runs while the lock is held.
        synchronized (this)
        {
            size = this.observers.size();
            observers = new ICollectionObserver[size];

            this.observers.toArray(observers);
        }

        int i = 0;

        while (i < size)
        {
            try
            {
                // If an observer throws, the exception is logged, i is moved past it and the loop
                // resumes: with three observers where the second throws, the first and third still
                // run.
                for (; i < size; i++)
                {
                    //noinspection unchecked
                    observers[i].onCollectionChanged(this, eventArgs);
                }
            }
            catch (Exception e)
            {
                Log.e("Exception", null, e);
                i++;
            }
        }
    }
}
