/*
 * Keeps a read-only list that mirrors a source ObservableCollection, with each item mapped through
 * selector. It subscribes to the source as an observer and replays every change through the
 * ObservableCollection superclass methods. The mirrored list stays in step, and its own observers
 * receive matching events. All public mutators throw, leaving the source events as the only way to
 * change the contents.
 */
package com.ixvevio.core.observable;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.common.Func1;

import java.util.Collection;
import java.util.List;

public final class ProjectionCollection<T, TSource> extends ObservableCollection<T> implements ICollectionObserver<TSource>
{
    public final Func1<TSource, T> selector;
    public ObservableCollection<TSource> sourceCollection;

    /**
     * Starts empty and detached until setSourceCollection is called.
     */
    public ProjectionCollection(Func1<TSource, T> selector)
    {
        TextAppearanceConfig.notNull(selector, "projectionFunc");

        this.selector = selector;
    }

    public ProjectionCollection(ObservableCollection<TSource> sourceCollection, Func1<TSource, T> selector)
    {
        TextAppearanceConfig.notNull(selector, "projectionFunc");

        this.selector = selector;

        setSourceCollection(sourceCollection);
    }

    public final void setSourceCollection(final ObservableCollection<TSource> sourceCollection)
    {
        final ObservableCollection<TSource> oldValue = this.sourceCollection;

        // Setting the same source again returns early, so no Reset and Add events are sent.
        if (oldValue == sourceCollection)
        {
            return;
        }

        if (oldValue != null)
        {
            oldValue.removeObserver(this);

            // Detaching empties the mirror through the superclass clear, which sends a Reset
            // event; a null argument leaves the list empty and unsubscribed.
            super.clear();
        }

        this.sourceCollection = sourceCollection;

        if (sourceCollection != null)
        {
            // The whole source is projected and added before subscribing, as one Add event at
            // index 0 when the source is not empty, since the list is empty at this point.
            super.addAll(TextAppearanceConfig.select(sourceCollection, selector));

            this.sourceCollection.addObserver(this);
        }
    }

    @Override
    public void onCollectionChanged(final ObservableCollection<TSource> collection, CollectionChangedEventArgs<TSource> args) throws Exception
    {
        // Each source event is applied as the same change at the same index, which keeps positions
        // aligned with the source.
        switch (args.action)
        {
            case Add:
                final List<T> newProjectedItems = TextAppearanceConfig.select(args.newItems, selector);

                super.addAll(args.newIndex, newProjectedItems);
                break;

            case Replace:
                // Only the first new item is used, matching the single item that
                // ObservableCollection.set reports.
                final TSource newItem = args.newItems.get(0);
                final T newProjectedItem = selector.func(newItem);

                super.set(args.oldIndex, newProjectedItem);
                break;

            case Remove:
                // The removed span is rebuilt from oldIndex and the item count: oldIndex 2 with
                // three old items removes indexes 2 to 4.
                super.removeRange(args.oldIndex, args.oldIndex + args.oldItems.size());

                break;
            case Reset:
                super.clear();

                break;
        }
    }

    /**
     * This and the overrides below reject every direct change, since the contents must follow the
     * source.
     */
    @Override
    public final boolean add(T object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final void add(int location, T object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final boolean addAll(Collection<? extends T> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final boolean addAll(int location, Collection<? extends T> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final void clear()
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final T remove(int index)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final boolean remove(Object object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final boolean removeAll(Collection<?> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final T set(int index, T object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public final boolean retainAll(Collection<?> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }
}
