/*
 * Navigation request for the action R.id.action_global_to_quoteLatencyDialogFragment whose two
 * arguments are both optional: an int array of latencies and a trade mode, set by chaining setters
 * after either constructor. getArguments always puts both keys in the Bundle, with null for any
 * that was not set, and getActionId gives the action a NavController pairs with it. Getters,
 * equals and hashCode read the map directly.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradeModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Both constructors leave the map empty; the second only accepts an ignored parameter.
   */
  public NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment() {
  }

  public NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment(NavGraphSymbolTabsDirections$1 unused) {
  }

  /**
   * The map keeps the caller's array reference, so changing the array afterwards changes what
   * getArguments and equals see.
   */
  @NonNull
  public NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment setLatency(@Nullable int[] latency) {
    this.arguments.put("latency", latency);
    return this;
  }

  @NonNull
  public NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment setTradeMode(@Nullable SymbolTradeModel tradeMode) {
    this.arguments.put("tradeMode", tradeMode);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("latency")) {
      // putIntArray takes the array as is; an explicit null from setLatency and an unset key both
      // reach the Bundle as null.
      int[] latency = (int[]) arguments.get("latency");
      __result.putIntArray("latency", latency);
    } else {
      __result.putIntArray("latency", null);
    }
    if (arguments.containsKey("tradeMode")) {
      SymbolTradeModel tradeMode = (SymbolTradeModel) arguments.get("tradeMode");
      // SymbolTradeModel is checked as a class; a null value set through setTradeMode takes the
      // putParcelable path.
      if (Parcelable.class.isAssignableFrom(SymbolTradeModel.class) || tradeMode == null) {
        __result.putParcelable("tradeMode", Parcelable.class.cast(tradeMode));
      } else if (Serializable.class.isAssignableFrom(SymbolTradeModel.class)) {
        __result.putSerializable("tradeMode", Serializable.class.cast(tradeMode));
      } else {
        throw new UnsupportedOperationException(SymbolTradeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("tradeMode", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_to_quoteLatencyDialogFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public int[] getLatency() {
    return (int[]) arguments.get("latency");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SymbolTradeModel getTradeMode() {
    return (SymbolTradeModel) arguments.get("tradeMode");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment that = (NavGraphSymbolTabsDirections$ActionGlobalToQuoteLatencyDialogFragment) object;
    if (arguments.containsKey("latency") != that.arguments.containsKey("latency")) {
      return false;
    }
    // Arrays.equals compares contents, so two distinct arrays {1, 2} and {1, 2} match, and two
    // nulls match too.
    if (!Arrays.equals(getLatency(), that.getLatency())) {
      return false;
    }
    if (arguments.containsKey("tradeMode") != that.arguments.containsKey("tradeMode")) {
      return false;
    }
    if (getTradeMode() != null ? !getTradeMode().equals(that.getTradeMode()) : that.getTradeMode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode yields 0 for null and hashes the elements, so equal contents give equal
    // hashes, as equals requires.
    result = 31 * result + Arrays.hashCode(getLatency());
    result = 31 * result + (getTradeMode() != null ? getTradeMode().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // String concatenation of an int[] prints its type and identity hash, not the elements.
    return "ActionGlobalToQuoteLatencyDialogFragment(actionId=" + getActionId() + "){"
        + "latency=" + getLatency()
        + ", tradeMode=" + getTradeMode()
        + "}";
  }
}
