/*
 * Turns the Bundle passed to the chart tab into typed arguments. fromBundle requires a non-null
 * "symbol" SymbolTradingModel, stores it in the arguments map and returns the instance. getSymbol
 * then reads it back, and equals, hashCode and toString compare or print it. A missing key and a
 * null value both end in IllegalArgumentException, so a caller gets either a filled instance or an
 * exception.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class TabSymbolChartFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public TabSymbolChartFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TabSymbolChartFragmentArgs fromBundle(Bundle bundle) {
    TabSymbolChartFragmentArgs __result = new TabSymbolChartFragmentArgs();
    // Without this, reading a parcelled SymbolTradingModel may use a class loader that cannot find
    // the app's classes.
    bundle.setClassLoader(TabSymbolChartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbol")) {
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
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

  @SuppressWarnings("unchecked")
  @NonNull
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
    TabSymbolChartFragmentArgs that = (TabSymbolChartFragmentArgs) object;
    // Key presence is compared first, so an instance with no "symbol" entry never equals one that
    // has it.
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
    // Seeded with 1, this gives 31 plus the symbol's hash, or 31 when no symbol is stored; the
    // action id is not mixed in here.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TabSymbolChartFragmentArgs{"
        + "symbol=" + getSymbol()
        + "}";
  }
}
