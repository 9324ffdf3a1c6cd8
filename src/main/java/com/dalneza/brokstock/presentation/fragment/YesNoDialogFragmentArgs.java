/*
 * Reads the yes/no dialog's required title from a navigation Bundle into a map and returns it
 * through getTitle.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The yes/no dialog's title, the one required argument of its destination.
 */
public class YesNoDialogFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static YesNoDialogFragmentArgs fromBundle(Bundle bundle) {
    YesNoDialogFragmentArgs __result = new YesNoDialogFragmentArgs();
    bundle.setClassLoader(YesNoDialogFragmentArgs.class.getClassLoader());
    // A missing key and a key set to null fail with different messages; both are
    // IllegalArgumentException.
    if (bundle.containsKey("title")) {
      String title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null if fromBundle did not fill the map. With no equals or hashCode override,
   * instances compare by identity.
   */
  public String getTitle() {
    return (String) arguments.get("title");
  }
}
