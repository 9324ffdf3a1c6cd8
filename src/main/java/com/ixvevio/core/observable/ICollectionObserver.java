package com.ixvevio.core.observable;

public interface ICollectionObserver<E> {
    void onCollectionChanged(ObservableCollection<E> collection, CollectionChangedEventArgs<E> args) throws Exception;

    /** The observed collection was replaced by another one as a whole. */
    default void onCollectionDrasticallyChanged(ObservableCollection<E> oldCollection, ObservableCollection<E> newCollection) {
    }
}
