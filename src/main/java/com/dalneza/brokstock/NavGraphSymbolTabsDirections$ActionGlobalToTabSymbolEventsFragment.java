/*
 * Turns a symbol into the argument Bundle for the action
 * R.id.action_global_to_tabSymbolEventsFragment. Within this class only the constructor writes the
 * map, rejecting null, and every getArguments call builds a new Bundle from it. getActionId gives
 * the matching action id for a NavController. Equality and hashing depend only on the stored
 * symbol.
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

public class NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolEventsFragment implements NavDirections {
  /**
   * Raw HashMap shared by every method here; getSymbol casts what it finds back to
   * SymbolTradingModel.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Validation happens before the put, so a failed call leaves no instance; the last parameter is
   * ignored.
   */
  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolEventsFragment(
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
      // If SymbolTradingModel is Parcelable, putParcelable is used; otherwise, if it is
      // Serializable, putSerializable is used. Otherwise navigation fails here with
      // UnsupportedOperationException naming the class.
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
    return R.id.action_global_to_tabSymbolEventsFragment;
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
    NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolEventsFragment that = (NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolEventsFragment) object;
    // Mismatched key presence returns false before any symbol comparison.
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
    // Example: symbol hash 0 and action id a give 961+a. This is the same formula the other
    // single-symbol actions use, and they still differ through their ids.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToTabSymbolEventsFragment(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + "}";
  }
}
