/*
 * Turns a navigation Bundle into two int resource-id arguments: the tooltip text id, which is
 * required, and the title id, which falls back to 0 when absent. fromBundle writes both keys into
 * the map, and the getters unbox them, so both getters work on any instance it returns. The equals
 * and hashCode methods combine both ids.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ToolTipDialogFragmentArgs implements NavArgs {
  /**
   * Values are boxed Integers; the getters unbox them, so if either key is absent from the map,
   * that getter throws NullPointerException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ToolTipDialogFragmentArgs fromBundle(Bundle bundle) {
    ToolTipDialogFragmentArgs __result = new ToolTipDialogFragmentArgs();
    bundle.setClassLoader(ToolTipDialogFragmentArgs.class.getClassLoader());
    // The text id has no default, so a Bundle without it is rejected with
    // IllegalArgumentException.
    if (bundle.containsKey("tooltip_string_res_id")) {
      __result.arguments.put("tooltip_string_res_id", bundle.getInt("tooltip_string_res_id"));
    } else {
      throw new IllegalArgumentException("Required argument \"tooltip_string_res_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tooltip_title_string_res_id")) {
      __result.arguments.put("tooltip_title_string_res_id", bundle.getInt("tooltip_title_string_res_id"));
    } else {
      // Stores 0 so that getTooltipTitleStringResId can always unbox a value; here 0 means no
      // title id was passed.
      __result.arguments.put("tooltip_title_string_res_id", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTooltipStringResId() {
    return (int) arguments.get("tooltip_string_res_id");
  }

  @SuppressWarnings("unchecked")
  public int getTooltipTitleStringResId() {
    return (int) arguments.get("tooltip_title_string_res_id");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ToolTipDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    ToolTipDialogFragmentArgs that = (ToolTipDialogFragmentArgs) object;
    // Presence of each key and then its value are compared in turn, and the first mismatch returns
    // false.
    if (arguments.containsKey("tooltip_string_res_id") != that.arguments.containsKey("tooltip_string_res_id")) {
      return false;
    }
    if (getTooltipStringResId() != that.getTooltipStringResId()) {
      return false;
    }
    if (arguments.containsKey("tooltip_title_string_res_id") != that.arguments.containsKey("tooltip_title_string_res_id")) {
      return false;
    }
    if (getTooltipTitleStringResId() != that.getTooltipTitleStringResId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a text id of 5 and a title id of 0 give (31*1+5)*31+0 = 1116; real resource ids are
    // large, and the sum wraps on int overflow.
    result = 31 * result + getTooltipStringResId();
    result = 31 * result + getTooltipTitleStringResId();
    return result;
  }

  @Override
  public String toString() {
    return "ToolTipDialogFragmentArgs{"
        + "tooltipStringResId=" + getTooltipStringResId()
        + ", tooltipTitleStringResId=" + getTooltipTitleStringResId()
        + "}";
  }
}
