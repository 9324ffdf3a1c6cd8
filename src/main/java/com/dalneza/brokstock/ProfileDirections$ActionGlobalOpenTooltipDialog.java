/*
 * Builds the navigation request for the global action R.id.action_global_open_tooltip_dialog with
 * a required string resource id and an optional title resource id. The constructor stores only the
 * first. The title id is absent unless written straight into the public arguments map, and
 * getArguments and getTooltipTitleStringResId both substitute 0 for it when absent.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ProfileDirections$ActionGlobalOpenTooltipDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ProfileDirections$ActionGlobalOpenTooltipDialog(@StringRes int tooltipStringResId, ProfileDirections$1 o) {
    arguments.put("tooltip_string_res_id", tooltipStringResId);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Present after construction, since the constructor stores it and nothing in this class
    // removes it.
    if (arguments.containsKey("tooltip_string_res_id")) {
      int tooltipStringResId = (int) arguments.get("tooltip_string_res_id");
      __result.putInt("tooltip_string_res_id", tooltipStringResId);
    }
    if (arguments.containsKey("tooltip_title_string_res_id")) {
      int tooltipTitleStringResId = (int) arguments.get("tooltip_title_string_res_id");
      __result.putInt("tooltip_title_string_res_id", tooltipTitleStringResId);
    } else {
      // Writing the default keeps the title key in every Bundle this produces, so the receiver
      // reads 0 instead of a missing entry.
      __result.putInt("tooltip_title_string_res_id", 0);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_open_tooltip_dialog;
  }

  @SuppressWarnings("unchecked")
  @StringRes
  public int getTooltipStringResId() {
    return (int) arguments.get("tooltip_string_res_id");
  }

  @SuppressWarnings("unchecked")
  @StringRes
  public int getTooltipTitleStringResId() {
    // Must return the same default as getArguments, or the Bundle and the getter would disagree.
    if (!arguments.containsKey("tooltip_title_string_res_id")) {
      return 0;
    }
    return (int) arguments.get("tooltip_title_string_res_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProfileDirections$ActionGlobalOpenTooltipDialog.class != object.getClass()) {
        return false;
    }
    ProfileDirections$ActionGlobalOpenTooltipDialog that = (ProfileDirections$ActionGlobalOpenTooltipDialog) object;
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
    // With a tooltip id of 5 and no title: 31+5 = 36, 36*31+0 = 1116, then 1116*31 = 34596 plus
    // the action id.
    result = 31 * result + getTooltipStringResId();
    result = 31 * result + getTooltipTitleStringResId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalOpenTooltipDialog(actionId=" + getActionId() + "){"
        + "tooltipStringResId=" + getTooltipStringResId()
        + ", tooltipTitleStringResId=" + getTooltipTitleStringResId()
        + "}";
  }
}
