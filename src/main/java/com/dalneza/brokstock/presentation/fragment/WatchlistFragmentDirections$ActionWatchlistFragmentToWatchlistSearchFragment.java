/*
 * Describes the navigation action from the watchlist to the search screen, with one optional
 * boolean, popup_to_collections. Neither constructor stores anything, so the flag stays absent
 * unless it is written into the public map directly. getPopupToCollections and getArguments both
 * fall back to false in that case.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class WatchlistFragmentDirections$ActionWatchlistFragmentToWatchlistSearchFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public WatchlistFragmentDirections$ActionWatchlistFragmentToWatchlistSearchFragment() {
  }

  /**
   * Ignores the accessor argument, so the result behaves the same as one built with the
   * no-argument constructor.
   */
  public WatchlistFragmentDirections$ActionWatchlistFragmentToWatchlistSearchFragment(WatchlistFragmentDirections$1 accessor) {
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WatchlistFragmentDirections$ActionWatchlistFragmentToWatchlistSearchFragment that = (WatchlistFragmentDirections$ActionWatchlistFragmentToWatchlistSearchFragment) object;
    if (arguments.containsKey("popup_to_collections") != that.arguments.containsKey("popup_to_collections")) {
      return false;
    }
    return getPopupToCollections() == that.getPopupToCollections();
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPopupToCollections() ? 1 : 0);
    // With the flag false, the hash is 31 * 31 + action id, that is 961 plus the id.
    result = 31 * result + R.id.action_watchlistFragment_to_watchlistSearchFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionWatchlistFragmentToWatchlistSearchFragment(actionId=" + R.id.action_watchlistFragment_to_watchlistSearchFragment + "){"
        + "popupToCollections=" + getPopupToCollections()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_watchlistFragment_to_watchlistSearchFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is always written, with false when absent, so the resulting Bundle never lacks it.
    if (arguments.containsKey("popup_to_collections")) {
      boolean popupToCollections = (boolean) arguments.get("popup_to_collections");
      __result.putBoolean("popup_to_collections", popupToCollections);
    } else {
      __result.putBoolean("popup_to_collections", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getPopupToCollections() {
    // containsKey is checked first, so an absent key returns false instead of unboxing null.
    return arguments.containsKey("popup_to_collections") && (boolean) arguments.get("popup_to_collections");
  }
}
