/*
 * Holds the watchlist search screen's single boolean argument, popup_to_collections, which
 * fromBundle reads from a Bundle with false as the default. The getter, equals, hashCode and
 * toString all go through the same map entry.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WatchlistSearchFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public WatchlistSearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WatchlistSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WatchlistSearchFragmentArgs __result = new WatchlistSearchFragmentArgs();
    bundle.setClassLoader(WatchlistSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("popup_to_collections")) {
      boolean popupToCollections = bundle.getBoolean("popup_to_collections");
      __result.arguments.put("popup_to_collections", popupToCollections);
    } else {
      // Always storing a value lets getPopupToCollections cast without first checking that the key
      // is present.
      __result.arguments.put("popup_to_collections", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getPopupToCollections() {
    // On an instance built with the public constructor the key is absent, and unboxing null throws
    // NullPointerException.
    return (boolean) arguments.get("popup_to_collections");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WatchlistSearchFragmentArgs that = (WatchlistSearchFragmentArgs) object;
    // Presence differs only when one instance was built without fromBundle and its map was left
    // empty.
    if (arguments.containsKey("popup_to_collections") != that.arguments.containsKey("popup_to_collections")) {
      return false;
    }
    if (getPopupToCollections() != that.getPopupToCollections()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 for true and 31 for false.
    result = 31 * result + (getPopupToCollections() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WatchlistSearchFragmentArgs{"
        + "popupToCollections=" + getPopupToCollections()
        + "}";
  }
}
