/*
 * Builds the navigation request for the action R.id.action_global_smartScoreFragment from one
 * symbol. The constructor rejects a null symbol and stores it. getArguments turns the map into a
 * Bundle and getActionId gives the action id, which a NavController uses together. getSymbol,
 * equals, hashCode and toString all read the same map entry.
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

public class NavGraphSymbolTabsDirections$ActionGlobalSmartScoreFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The extra parameter is ignored and may be null. The null check runs before the put, so a
   * failed call yields no instance at all.
   */
  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalSmartScoreFragment(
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
      // Because the test is on SymbolTradingModel.class, every instance takes the same branch; the
      // only per-value case is null, which is sent via putParcelable.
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
    return R.id.action_global_smartScoreFragment;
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
    NavGraphSymbolTabsDirections$ActionGlobalSmartScoreFragment that = (NavGraphSymbolTabsDirections$ActionGlobalSmartScoreFragment) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    // Null-aware comparison: both null counts as equal; otherwise SymbolTradingModel.equals
    // decides.
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: symbol hash h and action id a yield 961+31h+a, so two different actions with equal
    // symbols still hash apart by their ids.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalSmartScoreFragment(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + "}";
  }
}
