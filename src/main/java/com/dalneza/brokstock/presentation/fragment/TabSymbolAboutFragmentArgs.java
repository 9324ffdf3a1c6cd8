/*
 * Rebuilds the About tab's navigation arguments from a Bundle. fromBundle checks the required
 * non-null "symbol" model and copies it into the shared arguments map. getSymbol, equals, hashCode
 * and toString all read back through that map. Only fromBundle yields a filled instance, because
 * the public constructor leaves the map empty.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class TabSymbolAboutFragmentArgs implements NavArgs {
  /**
   * Keyed by the bundle key "symbol"; equality and hashing depend both on which keys exist and on
   * their values.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public TabSymbolAboutFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TabSymbolAboutFragmentArgs fromBundle(Bundle bundle) {
    TabSymbolAboutFragmentArgs __result = new TabSymbolAboutFragmentArgs();
    // Set before reading so that a parcelled model is unmarshalled with the app's class loader
    // rather than one that cannot see SymbolTradingModel.
    bundle.setClassLoader(TabSymbolAboutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbol")) {
      // The check is on the declared class, not the value: if SymbolTradingModel implements
      // neither interface, any bundle carrying "symbol" is rejected with
      // UnsupportedOperationException.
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
    TabSymbolAboutFragmentArgs that = (TabSymbolAboutFragmentArgs) object;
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
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TabSymbolAboutFragmentArgs{"
        + "symbol=" + getSymbol()
        + "}";
  }
}
