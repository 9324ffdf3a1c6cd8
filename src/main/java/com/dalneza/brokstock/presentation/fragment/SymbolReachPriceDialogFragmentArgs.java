/*
 * Turns a navigation Bundle into a typed holder for one SymbolTradingModel under "symbol",
 * rejecting a missing key or a null value with IllegalArgumentException. The getter, equals,
 * hashCode and toString all read the entry that fromBundle stores.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class SymbolReachPriceDialogFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SymbolReachPriceDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SymbolReachPriceDialogFragmentArgs __result = new SymbolReachPriceDialogFragmentArgs();
    // Uses this class's loader so the parcelled app model can be rebuilt when it is read.
    bundle.setClassLoader(SymbolReachPriceDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbol")) {
      SymbolTradingModel symbol;
      // Tests the declared type, not the value. A model implementing neither interface would fail
      // here on every bundle.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        // Another type stored under this key makes the cast throw ClassCastException.
        symbol = (SymbolTradingModel) bundle.get("symbol");
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected, so getSymbol is non-null for parsed
      // instances.
      if (symbol == null) {
        throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("symbol", symbol);
    } else {
      throw new IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || SymbolReachPriceDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    SymbolReachPriceDialogFragmentArgs that = (SymbolReachPriceDialogFragmentArgs) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    // Delegates to SymbolTradingModel.equals, so argument equality follows that model's
    // definition.
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a non-null symbol this is 31 + symbol.hashCode(); a null entry gives 31.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SymbolReachPriceDialogFragmentArgs{"
        + "symbol=" + getSymbol()
        + "}";
  }
}
