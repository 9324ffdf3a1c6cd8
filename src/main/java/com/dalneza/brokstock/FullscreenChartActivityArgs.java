/*
 * Holds one navigation argument, a SymbolTradingModel under the key "symbol". fromBundle reads
 * that value out of a Bundle into the arguments map and fails if the key is absent. getSymbol,
 * equals, hashCode and toString all read back from that same map.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class FullscreenChartActivityArgs implements NavArgs {
  /**
   * Keyed by argument name; fromBundle fills it and getSymbol reads it back.
   */
  public final HashMap arguments = new HashMap();

  public FullscreenChartActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FullscreenChartActivityArgs fromBundle(@NonNull Bundle bundle) {
    FullscreenChartActivityArgs __result = new FullscreenChartActivityArgs();
    // Sets the class loader so the bundle can rebuild a stored SymbolTradingModel object when it
    // is read.
    bundle.setClassLoader(FullscreenChartActivityArgs.class.getClassLoader());
    if (bundle.containsKey("symbol")) {
      // Tests the declared type, not the stored value, so the branch is fixed for the class, and a
      // null stored under the key is kept as null.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        SymbolTradingModel symbol = (SymbolTradingModel) bundle.get("symbol");
        __result.arguments.put("symbol", symbol);
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default exists, so a bundle without the key is rejected rather than giving a null
      // symbol.
      throw new IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FullscreenChartActivityArgs that = (FullscreenChartActivityArgs) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    // Null-safe comparison: two null symbols count as equal, and a null and a non-null symbol do
    // not.
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and mixes in the symbol's hash, or 0 for null, so args that are equal by
    // equals hash alike.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullscreenChartActivityArgs{"
        + "symbol=" + getSymbol()
        + "}";
  }
}
