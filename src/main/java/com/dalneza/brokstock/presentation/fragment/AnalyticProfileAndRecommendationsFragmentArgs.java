/*
 * Rebuilds a screen's navigation arguments from a Bundle and requires one long "id". A missing key
 * throws IllegalArgumentException instead of falling back to a default. The value is stored boxed
 * in the arguments map and read back by getId. equals, hashCode and toString all go through getId,
 * so they see the same value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;

import java.util.HashMap;

public class AnalyticProfileAndRecommendationsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AnalyticProfileAndRecommendationsFragmentArgs fromBundle(Bundle bundle) {
    AnalyticProfileAndRecommendationsFragmentArgs __result = new AnalyticProfileAndRecommendationsFragmentArgs();
    // There is no default, so absence is an error. An id of 0 that is present in the bundle is
    // accepted like any other value.
    if (GeneratedOutlineSupport.containsKeyWithClassLoader(AnalyticProfileAndRecommendationsFragmentArgs.class, bundle, "id")) {
      long id;
      id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getId() {
    return (long) arguments.get("id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AnalyticProfileAndRecommendationsFragmentArgs.class != object.getClass()) {
        return false;
    }
    AnalyticProfileAndRecommendationsFragmentArgs that = (AnalyticProfileAndRecommendationsFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int the same way Long.hashCode does. For id 5 the high word is
    // 0, so 5 ^ 0 = 5 and the result is 31 + 5 = 36.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("AnalyticProfileAndRecommendationsFragmentArgs{id=").append(getId())
        .append("}").toString();
  }
}
