/*
 * Navigation direction for action ID action_global_to_quoteLatencyDialogFragment. It carries an
 * int array "latency" and a SymbolTradeModel "tradeMode" in a map keyed by name. getArguments
 * copies both into a Bundle and writes null for any key not in the map, so the target always finds
 * both keys. The getters, equals, hashCode and toString read the same map, and equals treats a key
 * present with a null value as different from an absent key.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradeModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment() {
  }

  /**
   * Takes an ignored NavGraphBuySellDirections$1 and, like the no-argument constructor, leaves the
   * map empty.
   */
  public NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment(NavGraphBuySellDirections$1 ignored) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_global_to_quoteLatencyDialogFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("latency")) {
      int[] latency = (int[]) arguments.get("latency");
      __result.putIntArray("latency", latency);
    } else {
      // An absent latency is written as null, so reading the key on the other side yields null,
      // not a missing entry.
      __result.putIntArray("latency", null);
    }
    if (arguments.containsKey("tradeMode")) {
      SymbolTradeModel tradeMode = (SymbolTradeModel) arguments.get("tradeMode");
      // A null tradeMode takes the Parcelable path, which stores null under the key; otherwise the
      // declared type picks between Parcelable and Serializable.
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
  public int[] getLatency() {
    return (int[]) arguments.get("latency");
  }

  @SuppressWarnings("unchecked")
  public SymbolTradeModel getTradeMode() {
    return (SymbolTradeModel) arguments.get("tradeMode");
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
    NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment that = (NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment) object;
    if (arguments.containsKey("latency") != that.arguments.containsKey("latency")) {
      return false;
    }
    // Arrays.equals compares contents, so two distinct arrays such as {1, 2} and {1, 2} count as
    // equal.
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
    // Arrays.hashCode hashes contents to stay consistent with the Arrays.equals check in equals.
    result = 31 * result + Arrays.hashCode(getLatency());
    result = 31 * result + (getTradeMode() != null ? getTradeMode().hashCode() : 0);
    // Mixing in the action ID ties the hash to this action as well as to the argument values.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToQuoteLatencyDialogFragment(actionId=" + getActionId() + "){"
        + "latency=" + getLatency()
        + ", tradeMode=" + getTradeMode()
        + "}";
  }
}
