/*
 * Holds the watchlist screen's three navigation arguments in a string-keyed map: a showPopular
 * flag, an optional SymbolCategoryModel and an optional SymbolChangeFavoriteStateListener.
 * fromBundle fills the map by reading each key from a Bundle. When a key is missing it stores a
 * default, so after fromBundle every getter finds its key. The typed getters cast map entries back
 * to their types. equals, hashCode and toString are all built from those getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolCategoryModel;
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener;

import java.io.Serializable;
import java.util.HashMap;

public class WatchlistFragmentArgs implements NavArgs {
  /**
   * The map is raw, public and mutable, and the getters cast its values without checks, so a value
   * of the wrong type put here shows up as a ClassCastException on read.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so calling getShowPopular on such an instance unboxes null and throws
   * NullPointerException; use fromBundle or fill the map first.
   */
  public WatchlistFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WatchlistFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WatchlistFragmentArgs __result = new WatchlistFragmentArgs();
    // Sets the class loader so the Bundle can rebuild app classes such as the model and the
    // listener when they are read back out.
    bundle.setClassLoader(WatchlistFragmentArgs.class.getClassLoader());
    // Each argument falls back to a default when its key is absent: false here, and null for the
    // other two.
    if (bundle.containsKey("show_popular")) {
      boolean showPopular = bundle.getBoolean("show_popular");
      __result.arguments.put("show_popular", showPopular);
    } else {
      __result.arguments.put("show_popular", false);
    }
    if (bundle.containsKey("category_model")) {
      // This check is on the declared class, so it gives the same result on every call; if the
      // class implements neither interface, a present key throws instead of being skipped.
      if (Parcelable.class.isAssignableFrom(SymbolCategoryModel.class) || Serializable.class.isAssignableFrom(SymbolCategoryModel.class)) {
        // bundle.get returns whatever object was stored, and a value of another type fails this
        // cast with ClassCastException.
        SymbolCategoryModel categoryModel = (SymbolCategoryModel) bundle.get("category_model");
        __result.arguments.put("category_model", categoryModel);
      } else {
        throw new UnsupportedOperationException(SymbolCategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("category_model", null);
    }
    if (bundle.containsKey("favorite_change_listener")) {
      if (Parcelable.class.isAssignableFrom(SymbolChangeFavoriteStateListener.class) || Serializable.class.isAssignableFrom(SymbolChangeFavoriteStateListener.class)) {
        SymbolChangeFavoriteStateListener favoriteChangeListener = (SymbolChangeFavoriteStateListener) bundle.get("favorite_change_listener");
        __result.arguments.put("favorite_change_listener", favoriteChangeListener);
      } else {
        throw new UnsupportedOperationException(SymbolChangeFavoriteStateListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("favorite_change_listener", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowPopular() {
    return (boolean) arguments.get("show_popular");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SymbolCategoryModel getCategoryModel() {
    return (SymbolCategoryModel) arguments.get("category_model");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SymbolChangeFavoriteStateListener getFavoriteChangeListener() {
    return (SymbolChangeFavoriteStateListener) arguments.get("favorite_change_listener");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WatchlistFragmentArgs that = (WatchlistFragmentArgs) object;
    // Key presence is compared before values, but fromBundle always writes all three keys, so on
    // that path only the values decide.
    if (arguments.containsKey("show_popular") != that.arguments.containsKey("show_popular")) {
      return false;
    }
    if (getShowPopular() != that.getShowPopular()) {
      return false;
    }
    if (arguments.containsKey("category_model") != that.arguments.containsKey("category_model")) {
      return false;
    }
    if (getCategoryModel() != null ? !getCategoryModel().equals(that.getCategoryModel()) : that.getCategoryModel() != null) {
      return false;
    }
    if (arguments.containsKey("favorite_change_listener") != that.arguments.containsKey("favorite_change_listener")) {
      return false;
    }
    if (getFavoriteChangeListener() != null ? !getFavoriteChangeListener().equals(that.getFavoriteChangeListener()) : that.getFavoriteChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier fold; for example, showPopular true with both objects null
    // gives 1 → 32 → 992 → 30752.
    result = 31 * result + (getShowPopular() ? 1 : 0);
    result = 31 * result + (getCategoryModel() != null ? getCategoryModel().hashCode() : 0);
    result = 31 * result + (getFavoriteChangeListener() != null ? getFavoriteChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WatchlistFragmentArgs{"
        + "showPopular=" + getShowPopular()
        + ", categoryModel=" + getCategoryModel()
        + ", favoriteChangeListener=" + getFavoriteChangeListener()
        + "}";
  }
}
