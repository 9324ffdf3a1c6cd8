package com.ixvevio.core.observable;

public interface ICollectionObserver<E> {
    void onCollectionChanged(ObservableCollection<E> collection, CollectionChangedEventArgs<E> args) throws Exception;
}
