/*
 * Turns a navigation Bundle into a required symbol and an optional favorite listener held in one
 * map, and defines equality, hash and text over that map. fromBundle fills the map; the getters
 * cast whatever it holds.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener;

import java.util.HashMap;

/**
 * Navigation arguments for the symbol tabs screen: a required "symbol" and an optional
 * "favorite_change_listener" (null when absent).
 */
public class TabSymbolFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static TabSymbolFragmentArgs fromBundle(Bundle bundle) {
    TabSymbolFragmentArgs __result = new TabSymbolFragmentArgs();
    bundle.setClassLoader(TabSymbolFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("symbol")) {
      throw new IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue");
    }
    // A stored object of another type throws ClassCastException at this cast.
    SymbolTradingModel symbol = (SymbolTradingModel) bundle.get("symbol");
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("symbol", symbol);
    // The key is always put, with null when absent, so the map holds two entries after fromBundle
    // and a passed null equals an absent listener.
    __result.arguments.put("favorite_change_listener",
        bundle.containsKey("favorite_change_listener") ? (SymbolChangeFavoriteStateListener) bundle.get("favorite_change_listener") : null);
    return __result;
  }

  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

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
    // Compares the whole map, so the listener takes part in equality as well as the symbol.
    return arguments.equals(((TabSymbolFragmentArgs) object).arguments);
  }

  @Override
  public int hashCode() {
    // Uses the same map as equals, keeping the two consistent.
    return arguments.hashCode();
  }

  @Override
  public String toString() {
    return "TabSymbolFragmentArgs{symbol=" + getSymbol() + ", favoriteChangeListener=" + getFavoriteChangeListener() + "}";
  }
}
