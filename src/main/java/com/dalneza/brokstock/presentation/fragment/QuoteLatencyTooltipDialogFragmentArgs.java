/*
 * Reads two arguments for the quote latency tooltip from a Bundle: an optional int array under
 * "latency" and a required SymbolTradeModel under "tradeMode". The tradeMode key must be present,
 * but its value has no null check, so a stored null is accepted and kept as null.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradeModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class QuoteLatencyTooltipDialogFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static QuoteLatencyTooltipDialogFragmentArgs fromBundle(Bundle bundle) {
    QuoteLatencyTooltipDialogFragmentArgs __result = new QuoteLatencyTooltipDialogFragmentArgs();
    bundle.setClassLoader(QuoteLatencyTooltipDialogFragmentArgs.class.getClassLoader());
    // A missing latency key stores an explicit null, so the map always holds the key after
    // fromBundle and getLatency returns null rather than failing.
    if (bundle.containsKey("latency")) {
      int[] latency;
      latency = bundle.getIntArray("latency");
      __result.arguments.put("latency", latency);
    } else {
      __result.arguments.put("latency", null);
    }
    if (bundle.containsKey("tradeMode")) {
      if (Parcelable.class.isAssignableFrom(SymbolTradeModel.class) || Serializable.class.isAssignableFrom(SymbolTradeModel.class)) {
        // The value is cast without a type or null check: a null passes through, and a value of
        // another type throws ClassCastException here.
        SymbolTradeModel tradeMode = (SymbolTradeModel) bundle.get("tradeMode");
        __result.arguments.put("tradeMode", tradeMode);
      } else {
        throw new UnsupportedOperationException(SymbolTradeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"tradeMode\" is missing and does not have an android:defaultValue");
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || QuoteLatencyTooltipDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    QuoteLatencyTooltipDialogFragmentArgs that = (QuoteLatencyTooltipDialogFragmentArgs) object;
    if (arguments.containsKey("latency") != that.arguments.containsKey("latency")) {
      return false;
    }
    // Arrays.equals compares contents, so two instances with separate arrays {1, 2} and {1, 2} are
    // equal, and two null arrays also count as equal.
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
    // Arrays.hashCode matches the content equality above and yields 0 for a null array, so a
    // missing latency adds nothing beyond the 31 multiplier.
    result = 31 * result + Arrays.hashCode(getLatency());
    result = 31 * result + (getTradeMode() != null ? getTradeMode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuoteLatencyTooltipDialogFragmentArgs{"
        + "latency=" + getLatency()
        + ", tradeMode=" + getTradeMode()
        + "}";
  }
}
