/*
 * Reads the optional symbol argument of the fullscreen chart from a navigation Bundle, storing
 * null when the key is absent. A typed getter exposes the value, and equals, hashCode and toString
 * use that getter.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class FullscreenChartFragmentArgs implements NavArgs {

  public final HashMap arguments = new HashMap();

  public static FullscreenChartFragmentArgs fromBundle(Bundle bundle) {
    FullscreenChartFragmentArgs __result = new FullscreenChartFragmentArgs();
    // The class loader is set before reading so that SymbolTradingModel can be unmarshalled.
    bundle.setClassLoader(FullscreenChartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbol")) {
      SymbolTradingModel symbol;
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        symbol = (SymbolTradingModel) bundle.get("symbol");
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key mapped to null is kept as null, so a null getSymbol() can mean either an
      // absent key or an explicit null.
      __result.arguments.put("symbol", symbol);
    } else {
      // Null is stored under the key even when it is absent, so every instance from fromBundle
      // holds the key and the presence check in equals always matches between them.
      __result.arguments.put("symbol", null);
    }
    return __result;
  }

  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || FullscreenChartFragmentArgs.class != object.getClass()) {
        return false;
    }
    FullscreenChartFragmentArgs that = (FullscreenChartFragmentArgs) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null symbol gives a hash of exactly 31.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullscreenChartFragmentArgs{"
        + "symbol=" + getSymbol()
        + "}";
  }
}
