/*
 * Single-method interface that hands a WatchlistSearchFragment instance to an implementer.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface WatchlistSearchFragment_GeneratedInjector {
  void injectWatchlistSearchFragment(WatchlistSearchFragment watchlistSearchFragment);
}
