/*
 * Describes one navigation action to the fullscreen chart screen together with its required symbol
 * argument. The constructor rejects null and stores the symbol in the map. Later, getArguments
 * copies it into a fresh Bundle under the same key, choosing putParcelable or putSerializable from
 * the model's declared type, and getActionId returns the fixed destination id. The equals method
 * compares only the symbol, because the exact-class check already fixes the action id; hashCode
 * mixes in both.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity implements NavDirections {
  /**
   * Filled by the constructor with a non-null symbol. The field is public, so direct writes can
   * change it later.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The second parameter is never read, so callers may pass null for it.
   */
  public TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity(
      SymbolTradingModel symbol, TradingFragmentDirections$1 unused) {
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // A new Bundle is built on each call, so changes made to it do not reach this object's map.
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbol")) {
      SymbolTradingModel symbol = (SymbolTradingModel) arguments.get("symbol");
      // The Parcelable route is tried first, and a null symbol also takes it, because a null can
      // be stored without checking its type.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || symbol == null) {
        __result.putParcelable("symbol", Parcelable.class.cast(symbol));
      } else if (Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        __result.putSerializable("symbol", Serializable.class.cast(symbol));
      } else {
        // Reached only if SymbolTradingModel is neither Parcelable nor Serializable, which makes
        // every call fail.
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_tradingFragment_to_fullscreenChartActivity;
  }

  @SuppressWarnings("unchecked")
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity.class != object.getClass()) {
        return false;
    }
    TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity that = (TradingFragmentDirections$ActionTradingFragmentToFullscreenChartActivity) object;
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
    // Example: a symbol whose hash is 7 and an action id A give (31*1+7)*31+A = 1178+A, with int
    // overflow wrapping.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The action id is printed before the braces, and the symbol is printed through its own
    // toString.
    return "ActionTradingFragmentToFullscreenChartActivity(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + "}";
  }
}
