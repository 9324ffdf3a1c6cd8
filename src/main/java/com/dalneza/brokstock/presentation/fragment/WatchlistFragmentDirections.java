/*
 * Static factories for the watchlist's two outgoing actions: sorting, which takes the current sort
 * type and a listener, and search, which takes none.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.SymbolsSortingType;
import com.dalneza.brokstock.presentation.resultListener.SymbolSortingTypesListener;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class WatchlistFragmentDirections {
  /**
   * Private constructor; the class only offers static methods.
   */
  private WatchlistFragmentDirections() {
  }

  @NonNull
  public static WatchlistFragmentDirections$ActionWatchlistFragmentToSortingDialogFragment actionWatchlistFragmentToSortingDialogFragment(@NonNull SymbolsSortingType sortType, @NonNull SymbolSortingTypesListener listener) {
    // Both values are marked @NonNull; the third constructor argument is null.
    return new WatchlistFragmentDirections$ActionWatchlistFragmentToSortingDialogFragment(sortType, listener, null);
  }

  @NonNull
  public static WatchlistFragmentDirections$ActionWatchlistFragmentToWatchlistSearchFragment actionWatchlistFragmentToWatchlistSearchFragment() {
    // No caller values are taken; the constructor gets null.
    return new WatchlistFragmentDirections$ActionWatchlistFragmentToWatchlistSearchFragment(null);
  }
}
