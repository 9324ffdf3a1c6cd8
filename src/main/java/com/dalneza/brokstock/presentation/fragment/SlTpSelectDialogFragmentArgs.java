/*
 * Reads the one required boolean "is_stop_loss" from a navigation Bundle into a map-backed holder
 * and exposes it through a typed getter. equals, hashCode and toString all call that getter, so
 * they work on the entry that fromBundle stored.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SlTpSelectDialogFragmentArgs implements NavArgs {
  /**
   * Keyed by Bundle argument name. The raw map returns Object, so the getter casts.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SlTpSelectDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SlTpSelectDialogFragmentArgs __result = new SlTpSelectDialogFragmentArgs();
    bundle.setClassLoader(SlTpSelectDialogFragmentArgs.class.getClassLoader());
    // Checked first because Bundle.getBoolean returns false for a missing key instead of failing.
    if (bundle.containsKey("is_stop_loss")) {
      boolean isStopLoss;
      isStopLoss = bundle.getBoolean("is_stop_loss");
      __result.arguments.put("is_stop_loss", isStopLoss);
    } else {
      throw new IllegalArgumentException("Required argument \"is_stop_loss\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsStopLoss() {
    // Unboxing throws NullPointerException when the key is absent, as on an instance built with
    // the plain constructor rather than fromBundle.
    return (boolean) arguments.get("is_stop_loss");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || SlTpSelectDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    SlTpSelectDialogFragmentArgs that = (SlTpSelectDialogFragmentArgs) object;
    if (arguments.containsKey("is_stop_loss") != that.arguments.containsKey("is_stop_loss")) {
      return false;
    }
    if (getIsStopLoss() != that.getIsStopLoss()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true yields 31 * 1 + 1 = 32, false yields 31.
    result = 31 * result + (getIsStopLoss() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SlTpSelectDialogFragmentArgs{"
        + "isStopLoss=" + getIsStopLoss()
        + "}";
  }
}
