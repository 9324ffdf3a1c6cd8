/*
 * Declares a single method that takes a CollectionsFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface CollectionsFragment_GeneratedInjector {
    void injectCollectionsFragment(CollectionsFragment collectionsFragment);
}
