/*
 * Describes the navigation from the chart tab to the fullscreen chart activity, carrying one
 * required SymbolTradingModel. The constructor rejects null and stores the model in the arguments
 * map. getArguments later writes it into a Bundle as a Parcelable if the class implements
 * Parcelable, and otherwise as a Serializable. getActionId supplies the action resource id that
 * pairs with that Bundle.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToFullscreenChartActivity implements NavDirections {
  public final HashMap arguments = new HashMap();

  public TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToFullscreenChartActivity(
      @NonNull SymbolTradingModel symbol, @SuppressWarnings("unused") TabSymbolChartFragmentDirectionsMarker marker
  ) {
    // Checked at runtime as well, since @NonNull is only an annotation and does not stop a null
    // being passed.
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbol")) {
      SymbolTradingModel symbol = (SymbolTradingModel) arguments.get("symbol");
      // The null test sends a null entry to putParcelable, which accepts null. Because Parcelable
      // is tried first, a class implementing both interfaces is stored as a Parcelable.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || symbol == null) {
        __result.putParcelable("symbol", Parcelable.class.cast(symbol));
      } else if (Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        __result.putSerializable("symbol", Serializable.class.cast(symbol));
      } else {
        // Reached only when the model class implements neither interface, whatever value is
        // stored.
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.action_tabSymbolChartFragment_to_fullscreenChartActivity;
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
    TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToFullscreenChartActivity that = (TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToFullscreenChartActivity) object;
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
    // The result is (31 + symbol hash) * 31 + action id, so two directions with equal symbols hash
    // alike.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionTabSymbolChartFragmentToFullscreenChartActivity(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + "}";
  }
}
