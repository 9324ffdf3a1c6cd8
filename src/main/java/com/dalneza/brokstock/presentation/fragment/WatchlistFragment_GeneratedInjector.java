/*
 * Single-method interface that hands a WatchlistFragment instance to an implementer.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface WatchlistFragment_GeneratedInjector {
  void injectWatchlistFragment(WatchlistFragment watchlistFragment);
}
