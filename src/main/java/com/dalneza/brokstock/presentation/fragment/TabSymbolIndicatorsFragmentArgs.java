/*
 * Unpacks the symbol indicators tab's arguments bundle into a typed holder whose only entry is
 * "symbol", throwing when that entry is absent or null. fromBundle is where the arguments map gets
 * filled, and getSymbol casts the entry back. equals, hashCode and toString compare, hash and
 * print that symbol.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the symbol indicators tab. After fromBundle, "symbol" is always present and
 * never null.
 */
public class TabSymbolIndicatorsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static TabSymbolIndicatorsFragmentArgs fromBundle(Bundle bundle) {
    TabSymbolIndicatorsFragmentArgs __result = new TabSymbolIndicatorsFragmentArgs();
    // The bundle needs the app's class loader to recreate a SymbolTradingModel from parcel data.
    bundle.setClassLoader(TabSymbolIndicatorsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbol")) {
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        // bundle.get returns whatever object is stored under the key, so a value of another type
        // makes this cast throw ClassCastException.
        SymbolTradingModel symbol = (SymbolTradingModel) bundle.get("symbol");
        if (symbol == null) {
          throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("symbol", symbol);
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue");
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
    if (object == null || TabSymbolIndicatorsFragmentArgs.class != object.getClass()) {
        return false;
    }
    TabSymbolIndicatorsFragmentArgs that = (TabSymbolIndicatorsFragmentArgs) object;
    // A holder with the key and one without it are unequal, even when both lookups would give
    // null.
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
    // A symbol with hash code 10 gives 31 * 1 + 10 = 41; equal symbols give equal hashes, which
    // keeps this consistent with equals.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TabSymbolIndicatorsFragmentArgs{"
        + "symbol=" + getSymbol()
        + "}";
  }
}
