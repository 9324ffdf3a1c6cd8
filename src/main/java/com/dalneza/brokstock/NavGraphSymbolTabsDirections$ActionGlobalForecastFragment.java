/*
 * Packages the arguments for one navigation action, a non-null symbol and a standalone flag, which
 * the constructor checks and stores in a map. getArguments copies them into a new Android Bundle
 * under the same keys, and getActionId names the action; a NavController reads these two when
 * navigating. The typed getters read back from the same map, and equals, hashCode and toString are
 * built on those getters, so they see what getArguments would send.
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

public class NavGraphSymbolTabsDirections$ActionGlobalForecastFragment implements NavDirections {
  /**
   * Keys double as Bundle keys; the map is public and raw-typed, so anything outside code puts
   * here is also what the getters and getArguments read.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The trailing parameter is never read, so null works for it. A null symbol throws here, so a
   * built instance holds both keys.
   */
  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalForecastFragment(
      @NonNull SymbolTradingModel symbol, boolean isStandalone, NavGraphSymbolTabsDirections$1 unused) {
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
    this.arguments.put("isStandalone", isStandalone);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbol")) {
      SymbolTradingModel symbol = (SymbolTradingModel) arguments.get("symbol");
      // The branch is chosen from the declared class, not the value. A null value goes the
      // Parcelable route, and a class that is neither Parcelable nor Serializable fails only here,
      // when the Bundle is built, not at construction.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || symbol == null) {
        __result.putParcelable("symbol", Parcelable.class.cast(symbol));
      } else if (Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        __result.putSerializable("symbol", Serializable.class.cast(symbol));
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isStandalone")) {
      boolean isStandalone = (boolean) arguments.get("isStandalone");
      __result.putBoolean("isStandalone", isStandalone);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_forecastFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsStandalone() {
    return (boolean) arguments.get("isStandalone");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavGraphSymbolTabsDirections$ActionGlobalForecastFragment that = (NavGraphSymbolTabsDirections$ActionGlobalForecastFragment) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    if (arguments.containsKey("isStandalone") != that.arguments.containsKey("isStandalone")) {
      return false;
    }
    if (getIsStandalone() != that.getIsStandalone()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: symbol hash h, standalone true and action id a give 31*(31*(31+h)+1)+a =
    // 29822+961h+a.
    int result = 1;
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + (getIsStandalone() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalForecastFragment(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + ", isStandalone=" + getIsStandalone()
        + "}";
  }
}
