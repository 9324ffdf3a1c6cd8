package com.dalneza.brokstock.presentation.fragment;

/**
 * Marker type accepted by the generated watchlist direction constructors.
 */
public class WatchlistFragmentDirections$1 {
}
