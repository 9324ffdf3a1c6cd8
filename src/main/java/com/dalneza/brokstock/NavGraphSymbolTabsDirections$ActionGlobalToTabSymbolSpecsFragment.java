/*
 * Collects the one argument, a non-null symbol, for navigating with
 * R.id.action_global_to_tabSymbolSpecsFragment. getArguments converts the stored symbol into a
 * Bundle entry, and getActionId returns the action; these are the two things a NavController needs
 * from a NavDirections. Equality, hashing and toString are computed from the same stored symbol.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolSpecsFragment implements NavDirections {
  /**
   * The "symbol" key here is the same string used in the Bundle and in equals.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Null checking happens at construction, so getArguments never sees a null symbol unless the
   * public map was changed.
   */
  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolSpecsFragment(
      @NonNull SymbolTradingModel symbol, NavGraphSymbolTabsDirections$1 unused) {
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
      // Decided by type: Parcelable first, Serializable second. A null value would be passed to
      // putParcelable and stored as null.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || symbol == null) {
        __result.putParcelable("symbol", Parcelable.class.cast(symbol));
      } else if (Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        __result.putSerializable("symbol", Serializable.class.cast(symbol));
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_to_tabSymbolSpecsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolSpecsFragment that = (NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolSpecsFragment) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    // Compares the symbols null-safely, after the key-presence check above.
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: action id a and symbol hash h produce 31*(31+h)+a, and int arithmetic wraps
    // silently on overflow.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Format: the action id in parentheses, then the symbol in braces.
    return "ActionGlobalToTabSymbolSpecsFragment(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + "}";
  }
}
