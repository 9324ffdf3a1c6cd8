/*
 * Reads the events filter selector dialog's single required String argument "filter" out of a
 * Bundle. fromBundle fails with IllegalArgumentException when the key is missing or yields null.
 * Otherwise it stores the string in the arguments map, which getFilter, equals, hashCode and
 * toString read.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TabSymbolEventsFilterSelectorDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public TabSymbolEventsFilterSelectorDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TabSymbolEventsFilterSelectorDialogArgs fromBundle(Bundle bundle) {
    TabSymbolEventsFilterSelectorDialogArgs __result = new TabSymbolEventsFilterSelectorDialogArgs();
    bundle.setClassLoader(TabSymbolEventsFilterSelectorDialogArgs.class.getClassLoader());
    if (bundle.containsKey("filter")) {
      String filter;
      // Bundle.getString returns null both for a stored null and for a value of another type, so
      // the check below rejects either case.
      filter = bundle.getString("filter");
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filter", filter);
    } else {
      throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFilter() {
    return (String) arguments.get("filter");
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
    TabSymbolEventsFilterSelectorDialogArgs that = (TabSymbolEventsFilterSelectorDialogArgs) object;
    // Presence is compared before the String values, so an instance with no entry never equals a
    // filled one.
    if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
      return false;
    }
    if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the string's hash; for example, the filter "a" (hash 97) gives 31 + 97 =
    // 128.
    result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TabSymbolEventsFilterSelectorDialogArgs{"
        + "filter=" + getFilter()
        + "}";
  }
}
