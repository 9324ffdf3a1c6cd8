/*
 * Describes the navigation from the chart tab to the chart settings dialog. getActionId names the
 * action, and getArguments packs a single boolean "is_symbol_tab" into a fresh Bundle. Neither
 * constructor stores anything, so unless the public arguments map is filled directly, the flag
 * falls back to true in both getArguments and getIsSymbolTab.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment() {
  }

  public TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment(
      @SuppressWarnings("unused") TabSymbolChartFragmentDirectionsMarker marker
  ) {
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("is_symbol_tab")) {
      // The map is raw, so the value is unboxed from Object; a non-Boolean stored under this key
      // throws ClassCastException.
      boolean isSymbolTab = (boolean) arguments.get("is_symbol_tab");
      __result.putBoolean("is_symbol_tab", isSymbolTab);
    } else {
      __result.putBoolean("is_symbol_tab", true);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.action_tabSymbolChartFragment_to_chartSettingsDialogFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSymbolTab() {
    return arguments.containsKey("is_symbol_tab") ? (boolean) arguments.get("is_symbol_tab") : true;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment that = (TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment) object;
    // An absent key and an explicit true read the same through getIsSymbolTab, but they still
    // compare unequal here because key presence is checked first.
    if (arguments.containsKey("is_symbol_tab") != that.arguments.containsKey("is_symbol_tab")) {
      return false;
    }
    if (getIsSymbolTab() != that.getIsSymbolTab()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the default true: 31*1 + 1 = 32, then 32*31 + the action id = 992 + the action id.
    result = 31 * result + (getIsSymbolTab() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionTabSymbolChartFragmentToChartSettingsDialogFragment(actionId=" + getActionId() + "){"
        + "isSymbolTab=" + getIsSymbolTab()
        + "}";
  }
}
