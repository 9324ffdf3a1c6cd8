/*
 * Single-method interface that is handed a CollectionWatchlistFragment to inject into.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface CollectionWatchlistFragment_GeneratedInjector {
    void injectCollectionWatchlistFragment(CollectionWatchlistFragment collectionWatchlistFragment);
}
