/*
 * Reads an optional "symbol" argument from a navigation Bundle. A missing key is stored as null
 * rather than rejected. fromBundle always puts the key, so getSymbol returns either the bundled
 * model or null, and equals and hashCode treat two null symbols as equal.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class TradingFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static TradingFragmentArgs fromBundle(Bundle bundle) {
    TradingFragmentArgs __result = new TradingFragmentArgs();
    // The class loader must be set before the read below so the Bundle can rebuild
    // SymbolTradingModel.
    bundle.setClassLoader(TradingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbol")) {
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        // There is no null check, so a key that is present with a null value is accepted and ends
        // up the same as a missing key.
        SymbolTradingModel symbol = (SymbolTradingModel) bundle.get("symbol");
        __result.arguments.put("symbol", symbol);
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Puts an explicit null so the key is present, which keeps the containsKey comparison in
      // equals matching across instances built here.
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
    if (object == null || TradingFragmentArgs.class != object.getClass()) {
        return false;
    }
    TradingFragmentArgs that = (TradingFragmentArgs) object;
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
    // Example: a null symbol hashes to 31, and a symbol whose hash is 2 hashes to 33.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TradingFragmentArgs{"
        + "symbol=" + getSymbol()
        + "}";
  }
}
