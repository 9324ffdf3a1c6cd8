/*
 * Describes a global navigation action with a required SymbolTradingModel and an optional
 * SymbolChangeFavoriteStateListener. The constructor stores only the symbol. The listener key
 * stays absent unless written straight into the public map, and getArguments then writes an
 * explicit null for it. equals, hashCode and toString cover both values together with the action
 * id.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener;

import java.io.Serializable;
import java.util.HashMap;

public class ForYouDirections$ActionGlobalToTabSymbolFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToTabSymbolFragment(@NonNull SymbolTradingModel symbol,
      ForYouDirections$1 ignored) {
    // Only the symbol is required; the listener has no constructor parameter.
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbol")) {
      SymbolTradingModel symbol = (SymbolTradingModel) arguments.get("symbol");
      // The symbol's Bundle method follows its declared type; a null value would go through
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || symbol == null) {
        __result.putParcelable("symbol", Parcelable.class.cast(symbol));
      } else if (Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        __result.putSerializable("symbol", Serializable.class.cast(symbol));
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("favorite_change_listener")) {
      SymbolChangeFavoriteStateListener favoriteChangeListener = (SymbolChangeFavoriteStateListener) arguments.get("favorite_change_listener");
      // The listener passes the same declared-type test. If SymbolChangeFavoriteStateListener is
      // neither Parcelable nor Serializable, a non-null listener makes getArguments throw, while a
      // null one is written with putParcelable.
      if (Parcelable.class.isAssignableFrom(SymbolChangeFavoriteStateListener.class) || favoriteChangeListener == null) {
        __result.putParcelable("favorite_change_listener", Parcelable.class.cast(favoriteChangeListener));
      } else if (Serializable.class.isAssignableFrom(SymbolChangeFavoriteStateListener.class)) {
        __result.putSerializable("favorite_change_listener", Serializable.class.cast(favoriteChangeListener));
      } else {
        throw new UnsupportedOperationException(SymbolChangeFavoriteStateListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Without the key, the Bundle still receives favorite_change_listener as an explicit null.
      __result.putSerializable("favorite_change_listener", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_tabSymbolFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SymbolChangeFavoriteStateListener getFavoriteChangeListener() {
    // Returns null both when the key is absent and when it maps to null.
    return (SymbolChangeFavoriteStateListener) arguments.get("favorite_change_listener");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToTabSymbolFragment.class == object.getClass()) {
      ForYouDirections$ActionGlobalToTabSymbolFragment that = (ForYouDirections$ActionGlobalToTabSymbolFragment) object;
      if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
        return false;
      }
      if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
        return false;
      }
      // Because presence is compared, an absent listener and an explicitly null listener make
      // unequal instances even though getFavoriteChangeListener returns null for both.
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
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    // A null listener contributes 0; otherwise the listener's own hashCode is used, matching the
    // equals call above.
    result = 31 * result + (getFavoriteChangeListener() != null ? getFavoriteChangeListener().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToTabSymbolFragment(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + ", favoriteChangeListener=" + getFavoriteChangeListener()
        + "}";
  }
}
