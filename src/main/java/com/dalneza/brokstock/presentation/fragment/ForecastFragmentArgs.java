/*
 * Reads the symbol and isStandalone arguments of the forecast screen from a navigation Bundle.
 * Both keys must be present, the symbol must be non-null, and neither argument has a default.
 * Typed getters read the stored map, and equals, hashCode and toString build on them.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class ForecastFragmentArgs implements NavArgs {

  public final HashMap arguments = new HashMap();

  public static ForecastFragmentArgs fromBundle(Bundle bundle) {
    ForecastFragmentArgs __result = new ForecastFragmentArgs();
    // The class loader is set before reading so that SymbolTradingModel, an app class, can be
    // unmarshalled.
    bundle.setClassLoader(ForecastFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbol")) {
      SymbolTradingModel symbol;
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        symbol = (SymbolTradingModel) bundle.get("symbol");
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present symbol key mapped to null is rejected, so getSymbol is non-null for every
      // instance from fromBundle.
      if (symbol == null) {
        throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("symbol", symbol);
    } else {
      throw new IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue");
    }
    // This key is camel case, unlike the snake-case keys of the other args classes, so the sender
    // must use exactly "isStandalone".
    if (bundle.containsKey("isStandalone")) {
      boolean isStandalone;
      // If the key holds a non-boolean value, Bundle.getBoolean returns false instead of throwing.
      isStandalone = bundle.getBoolean("isStandalone");
      __result.arguments.put("isStandalone", isStandalone);
    } else {
      throw new IllegalArgumentException("Required argument \"isStandalone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsStandalone() {
    // The unboxing cast does not throw for instances filled by fromBundle, since it always stores
    // this key; on an empty instance it throws NullPointerException.
    return (boolean) arguments.get("isStandalone");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ForecastFragmentArgs.class != object.getClass()) {
        return false;
    }
    ForecastFragmentArgs that = (ForecastFragmentArgs) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    if (arguments.containsKey("isStandalone") != that.arguments.containsKey("isStandalone")) {
      return false;
    }
    // Primitive comparison, reached only when both instances hold the key.
    if (getIsStandalone() != that.getIsStandalone()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    // With symbol hash h and isStandalone true, the result is (31 + h) * 31 + 1.
    result = 31 * result + (getIsStandalone() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ForecastFragmentArgs{"
        + "symbol=" + getSymbol()
        + ", isStandalone=" + getIsStandalone()
        + "}";
  }
}
