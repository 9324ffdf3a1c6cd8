/*
 * Builds navigation directions for R.id.action_global_to_tabSymbolChartFragment with one required
 * symbol. The constructor checks the symbol for null and puts it in the map. getArguments copies
 * it to a new Bundle as Parcelable or Serializable, and getActionId reports the action; a
 * NavController consumes both values. The remaining methods read that same entry.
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

public class NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolChartFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The unused trailing argument may be passed as null; only the symbol is validated.
   */
  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolChartFragment(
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
      // A null value also takes putParcelable, so the Bundle would hold null under "symbol"; the
      // constructor prevents that for normally built instances.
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
    return R.id.action_global_to_tabSymbolChartFragment;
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
    NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolChartFragment that = (NavGraphSymbolTabsDirections$ActionGlobalToTabSymbolChartFragment) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    // Null-safe: two null symbols count as equal; otherwise SymbolTradingModel.equals decides.
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: for symbol hash h and action id a, the result goes 1 → 31+h → 961+31h+a, and
    // overflow simply wraps.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints the action id and the symbol's own toString.
    return "ActionGlobalToTabSymbolChartFragment(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + "}";
  }
}
