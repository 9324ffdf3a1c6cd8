/*
 * Describes one navigation action from the watchlist to the sorting dialog, carrying a non-null
 * SymbolsSortingType and a non-null SymbolSortingTypesListener. The constructor checks both values
 * and stores them in a string-keyed map. getArguments later turns that map into a Bundle, choosing
 * Parcelable or Serializable storage for each type. getActionId supplies the resource id of the
 * action. equals, hashCode and toString read the same map through the typed getters.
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

public class WatchlistFragmentDirections$ActionWatchlistFragmentToSortingDialogFragment implements NavDirections {
  /**
   * The map is public and mutable, so the constructor's null checks cover only construction, not
   * later writes here.
   */
  public final HashMap arguments = new HashMap();

  public WatchlistFragmentDirections$ActionWatchlistFragmentToSortingDialogFragment(@NonNull SymbolsSortingType sortType,
      @NonNull SymbolSortingTypesListener listener, WatchlistFragmentDirections$1 accessor) {
    // Null is rejected with IllegalArgumentException before anything is stored, so each getter's
    // @NonNull holds unless the map is changed afterwards.
    if (sortType == null) {
      throw new IllegalArgumentException("Argument \"sortType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("sortType", sortType);
    if (listener == null) {
      throw new IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("listener", listener);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WatchlistFragmentDirections$ActionWatchlistFragmentToSortingDialogFragment that = (WatchlistFragmentDirections$ActionWatchlistFragmentToSortingDialogFragment) object;
    if (arguments.containsKey("sortType") != that.arguments.containsKey("sortType")) {
      return false;
    }
    if (getSortType() != null ? !getSortType().equals(that.getSortType()) : that.getSortType() != null) {
      return false;
    }
    if (arguments.containsKey("listener") != that.arguments.containsKey("listener")) {
      return false;
    }
    // Listener equality is left to the listener's own equals; without an override there, two
    // directions match only when they share the same listener instance.
    return getListener() == null ? that.getListener() == null : getListener().equals(that.getListener());
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSortType() != null ? getSortType().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    // Adding the action id keeps this hash apart from other direction types that hold equal
    // arguments.
    result = 31 * result + R.id.action_watchlistFragment_to_sortingDialogFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionWatchlistFragmentToSortingDialogFragment(actionId=" + R.id.action_watchlistFragment_to_sortingDialogFragment + "){"
        + "sortType=" + getSortType()
        + ", listener=" + getListener()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_watchlistFragment_to_sortingDialogFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sortType")) {
      SymbolsSortingType sortType = (SymbolsSortingType) arguments.get("sortType");
      // The type checks run on the declared class, so the branch taken is fixed for each type. A
      // null value takes the Parcelable branch because Parcelable.class.cast(null) returns null,
      // and putParcelable accepts null.
      if (Parcelable.class.isAssignableFrom(SymbolsSortingType.class) || sortType == null) {
        __result.putParcelable("sortType", Parcelable.class.cast(sortType));
      } else if (Serializable.class.isAssignableFrom(SymbolsSortingType.class)) {
        __result.putSerializable("sortType", Serializable.class.cast(sortType));
      } else {
        // Reached only when the type implements neither interface; building the whole Bundle then
        // fails.
        throw new UnsupportedOperationException(SymbolsSortingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("listener")) {
      SymbolSortingTypesListener listener = (SymbolSortingTypesListener) arguments.get("listener");
      if (Parcelable.class.isAssignableFrom(SymbolSortingTypesListener.class) || listener == null) {
        __result.putParcelable("listener", Parcelable.class.cast(listener));
      } else if (Serializable.class.isAssignableFrom(SymbolSortingTypesListener.class)) {
        __result.putSerializable("listener", Serializable.class.cast(listener));
      } else {
        throw new UnsupportedOperationException(SymbolSortingTypesListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymbolsSortingType getSortType() {
    // Plain cast of the stored value; the @NonNull relies on the constructor's check.
    return (SymbolsSortingType) arguments.get("sortType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymbolSortingTypesListener getListener() {
    return (SymbolSortingTypesListener) arguments.get("listener");
  }
}
