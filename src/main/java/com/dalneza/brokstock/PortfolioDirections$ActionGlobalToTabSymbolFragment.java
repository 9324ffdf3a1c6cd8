/*
 * Carries the arguments of the navigation action to the symbol tab screen: a required symbol set
 * by the constructor, and an optional favorite_change_listener that is present only if a caller
 * puts it into the public map. getArguments converts both into a Bundle, writing a null listener
 * entry when none was given. The getters, equals, hashCode and toString read the same map.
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

public class PortfolioDirections$ActionGlobalToTabSymbolFragment implements NavDirections {
  /**
   * Keyed by argument name. Only symbol is added on construction.
   */
  public final HashMap arguments = new HashMap();

  public PortfolioDirections$ActionGlobalToTabSymbolFragment(
      @NonNull SymbolTradingModel symbol, PortfolioDirectionsMarker marker) {
    // The @NonNull annotation is only advisory, so this runtime check is what stops a null symbol.
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbol")) {
      SymbolTradingModel symbol = (SymbolTradingModel) arguments.get("symbol");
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
      // The listener's class decides the put method when the Bundle is built. A Parcelable class
      // or a null value goes through putParcelable, and a Serializable one goes through
      // putSerializable. A class that is neither throws UnsupportedOperationException here, not
      // when the listener was added to the map.
      if (Parcelable.class.isAssignableFrom(SymbolChangeFavoriteStateListener.class) || favoriteChangeListener == null) {
        __result.putParcelable("favorite_change_listener", Parcelable.class.cast(favoriteChangeListener));
      } else if (Serializable.class.isAssignableFrom(SymbolChangeFavoriteStateListener.class)) {
        __result.putSerializable("favorite_change_listener", Serializable.class.cast(favoriteChangeListener));
      } else {
        throw new UnsupportedOperationException(SymbolChangeFavoriteStateListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Without a listener the key is still written, holding null, so the destination always finds
      // it.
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
    // Returns null when no listener was put, matching the @Nullable annotation.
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
    PortfolioDirections$ActionGlobalToTabSymbolFragment that = (PortfolioDirections$ActionGlobalToTabSymbolFragment) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    if (arguments.containsKey("favorite_change_listener") != that.arguments.containsKey("favorite_change_listener")) {
      return false;
    }
    // Listeners are compared with their own equals. Unless the listener class overrides it, that
    // is identity, so two directions holding distinct listener objects differ.
    if (getFavoriteChangeListener() != null ? !getFavoriteChangeListener().equals(that.getFavoriteChangeListener()) : that.getFavoriteChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    // With symbol hash s and no listener, the steps give 31 * (31 * (31 + s) + 0) + actionId.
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
