/*
 * Wraps one symbol as the argument of the action
 * R.id.action_global_to_symbolReachPriceDialogFragment. The constructor checks and stores the
 * symbol, getArguments writes it into a Bundle under "symbol", and getActionId returns the action
 * id; a NavController uses these two together. getSymbol and the equality and hash methods read
 * the same map entry.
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

public class NavGraphSymbolTabsDirections$ActionGlobalToSymbolReachPriceDialogFragment implements NavDirections {
  /**
   * Single-entry map keyed "symbol"; the field is final, so the reference is fixed, but being
   * public its contents can still be changed by other code.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Rejects null with IllegalArgumentException; the second argument is never used.
   */
  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalToSymbolReachPriceDialogFragment(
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
      // Parcelable is preferred over Serializable, decided by the declared model class. If it is
      // neither, the exception surfaces when the Bundle is built, not earlier.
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
    return R.id.action_global_to_symbolReachPriceDialogFragment;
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
    NavGraphSymbolTabsDirections$ActionGlobalToSymbolReachPriceDialogFragment that = (NavGraphSymbolTabsDirections$ActionGlobalToSymbolReachPriceDialogFragment) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    // Symbols that are equal by SymbolTradingModel.equals make two instances equal; the action id
    // needs no comparison because the class check above already fixes it.
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: symbol hash h and action id a give 31*(31+h)+a.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToSymbolReachPriceDialogFragment(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + "}";
  }
}
