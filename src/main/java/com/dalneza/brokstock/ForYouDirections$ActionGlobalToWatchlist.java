package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel;
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Describes a global navigation action with no required arguments and three optional ones: a
 * show_popular boolean, a SymbolCategoryModel and a SymbolChangeFavoriteStateListener. Two
 * chainable setters fill the last two and return this; show_popular has no setter and is read with
 * a false default. getArguments always writes all three keys, using false or null where the map
 * lacks them. The getters, equals and hashCode read the map directly.
 */
public class ForYouDirections$ActionGlobalToWatchlist implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToWatchlist() {
  }

  public ForYouDirections$ActionGlobalToWatchlist(ForYouDirections$1 ignored) {
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("show_popular")) {
      boolean showPopular = (boolean) arguments.get("show_popular");
      __result.putBoolean("show_popular", showPopular);
    } else {
      __result.putBoolean("show_popular", false);
    }
    if (arguments.containsKey("category_model")) {
      SymbolCategoryModel categoryModel = (SymbolCategoryModel) arguments.get("category_model");
      // Category and listener follow the declared-type rule: Parcelable types or null values go
      // through putParcelable, Serializable types through putSerializable, and anything else
      // throws.
      if (Parcelable.class.isAssignableFrom(SymbolCategoryModel.class) || categoryModel == null) {
        __result.putParcelable("category_model", Parcelable.class.cast(categoryModel));
      } else if (Serializable.class.isAssignableFrom(SymbolCategoryModel.class)) {
        __result.putSerializable("category_model", Serializable.class.cast(categoryModel));
      } else {
        throw new UnsupportedOperationException(SymbolCategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An explicit null is written so the key appears in every produced Bundle.
      __result.putSerializable("category_model", null);
    }
    if (arguments.containsKey("favorite_change_listener")) {
      SymbolChangeFavoriteStateListener favoriteChangeListener = (SymbolChangeFavoriteStateListener) arguments.get("favorite_change_listener");
      if (Parcelable.class.isAssignableFrom(SymbolChangeFavoriteStateListener.class) || favoriteChangeListener == null) {
        __result.putParcelable("favorite_change_listener", Parcelable.class.cast(favoriteChangeListener));
      } else if (Serializable.class.isAssignableFrom(SymbolChangeFavoriteStateListener.class)) {
        __result.putSerializable("favorite_change_listener", Serializable.class.cast(favoriteChangeListener));
      } else {
        throw new UnsupportedOperationException(SymbolChangeFavoriteStateListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("favorite_change_listener", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_watchlist;
  }

  @NonNull
  public ForYouDirections$ActionGlobalToWatchlist setCategoryModel(@Nullable SymbolCategoryModel categoryModel) {
    // Putting null still creates the key, so setCategoryModel(null) makes the action unequal to a
    // fresh one, though getCategoryModel returns null for both.
    this.arguments.put("category_model", categoryModel);
    return this;
  }

  @NonNull
  public ForYouDirections$ActionGlobalToWatchlist setFavoriteChangeListener(@Nullable SymbolChangeFavoriteStateListener favoriteChangeListener) {
    // Same rule as setCategoryModel: any call, even with null, marks the key present for equals.
    this.arguments.put("favorite_change_listener", favoriteChangeListener);
    return this;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowPopular() {
    // The && short-circuits on an absent key without unboxing, so only a stored null Boolean would
    // throw.
    return arguments.containsKey("show_popular") && (boolean) arguments.get("show_popular");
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
    if (object != null && ForYouDirections$ActionGlobalToWatchlist.class == object.getClass()) {
      ForYouDirections$ActionGlobalToWatchlist that = (ForYouDirections$ActionGlobalToWatchlist) object;
      // Presence then value for each of the three keys, so explicitly stored defaults differ from
      // absent ones.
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
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a fresh action every part is 0, giving 31, 961 and 29791, then 923521 + actionId.
    result = 31 * result + (getShowPopular() ? 1 : 0);
    result = 31 * result + (getCategoryModel() != null ? getCategoryModel().hashCode() : 0);
    result = 31 * result + (getFavoriteChangeListener() != null ? getFavoriteChangeListener().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToWatchlist(actionId=" + getActionId() + "){"
        + "showPopular=" + getShowPopular()
        + ", categoryModel=" + getCategoryModel()
        + ", favoriteChangeListener=" + getFavoriteChangeListener()
        + "}";
  }
}
