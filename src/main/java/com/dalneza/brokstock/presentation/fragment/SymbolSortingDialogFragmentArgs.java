/*
 * Reads two required, non-null arguments from a navigation Bundle: a SymbolsSortingType under
 * "sortType" and a SymbolSortingTypesListener under "listener". Both are stored in one map that
 * the getters cast back, and equals, hashCode and toString combine the two entries. sortType is
 * read first, so when both are missing the error names sortType.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.domain.entity.SymbolsSortingType;
import com.dalneza.brokstock.presentation.resultListener.SymbolSortingTypesListener;

import java.io.Serializable;
import java.util.HashMap;

public class SymbolSortingDialogFragmentArgs implements NavArgs {
  /**
   * Holds both arguments under their Bundle keys. The raw map returns Object, so each getter
   * casts.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SymbolSortingDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SymbolSortingDialogFragmentArgs __result = new SymbolSortingDialogFragmentArgs();
    // Sets this class's loader on the Bundle before reading, so both app types can be unparcelled.
    bundle.setClassLoader(SymbolSortingDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sortType")) {
      SymbolsSortingType sortType;
      // Checks the declared type at runtime. A type implementing neither interface fails even when
      // the key is present.
      if (Parcelable.class.isAssignableFrom(SymbolsSortingType.class) || Serializable.class.isAssignableFrom(SymbolsSortingType.class)) {
        sortType = (SymbolsSortingType) bundle.get("sortType");
      } else {
        throw new UnsupportedOperationException(SymbolsSortingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // An explicit null is rejected, which keeps getSortType non-null for parsed instances.
      if (sortType == null) {
        throw new IllegalArgumentException("Argument \"sortType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sortType", sortType);
    } else {
      throw new IllegalArgumentException("Required argument \"sortType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("listener")) {
      SymbolSortingTypesListener listener;
      // The listener travels inside the Bundle, so its type must be Parcelable or Serializable, or
      // this branch throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SymbolSortingTypesListener.class) || Serializable.class.isAssignableFrom(SymbolSortingTypesListener.class)) {
        listener = (SymbolSortingTypesListener) bundle.get("listener");
      } else {
        throw new UnsupportedOperationException(SymbolSortingTypesListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A null listener fails here rather than later when the dialog calls it.
      if (listener == null) {
        throw new IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listener", listener);
    } else {
      throw new IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SymbolsSortingType getSortType() {
    return (SymbolsSortingType) arguments.get("sortType");
  }

  @NonNull
  public SymbolSortingTypesListener getListener() {
    // Non-null only for instances built by fromBundle. A bare constructed instance returns null.
    return (SymbolSortingTypesListener) arguments.get("listener");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || SymbolSortingDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    SymbolSortingDialogFragmentArgs that = (SymbolSortingDialogFragmentArgs) object;
    if (arguments.containsKey("sortType") != that.arguments.containsKey("sortType")) {
      return false;
    }
    if (getSortType() != null ? !getSortType().equals(that.getSortType()) : that.getSortType() != null) {
      return false;
    }
    if (arguments.containsKey("listener") != that.arguments.containsKey("listener")) {
      return false;
    }
    // Uses the listener's equals. If that type does not override it, two args match only when they
    // hold the same listener instance.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSortType() != null ? getSortType().hashCode() : 0);
    // With sort hash s and listener hash l the result is 31 * (31 + s) + l = 961 + 31s + l, for
    // example 961 + 31 + 2 = 994 when s is 1 and l is 2.
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SymbolSortingDialogFragmentArgs{"
        + "sortType=" + getSortType()
        + ", listener=" + getListener()
        + "}";
  }
}
