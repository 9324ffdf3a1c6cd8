/*
 * Reads the required long argument termsId from a navigation Bundle into a map-backed value
 * object. fromBundle is the way to fill it: getTermsId, equals, hashCode and toString all read
 * from the arguments map. An instance made with the implicit constructor has an empty map, so
 * getTermsId would throw NullPointerException when unboxing the missing value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReferralProgramDetailsDialogFragmentArgs implements NavArgs {
  /**
   * Keyed by the bundle key names; the map is public and mutable, so outside writes change what
   * the getters return.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ReferralProgramDetailsDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReferralProgramDetailsDialogFragmentArgs __result = new ReferralProgramDetailsDialogFragmentArgs();
    bundle.setClassLoader(ReferralProgramDetailsDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("termsId")) {
      long termsId;
      // Bundle.getLong returns 0 when the key holds a value that is not a long, so a wrongly typed
      // termsId comes through as 0 rather than failing.
      termsId = bundle.getLong("termsId");
      __result.arguments.put("termsId", termsId);
    } else {
      // termsId has no default, so a bundle without the key is rejected instead of yielding a
      // placeholder id.
      throw new IllegalArgumentException("Required argument \"termsId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getTermsId() {
    return (long) arguments.get("termsId");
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
    ReferralProgramDetailsDialogFragmentArgs that = (ReferralProgramDetailsDialogFragmentArgs) object;
    if (arguments.containsKey("termsId") != that.arguments.containsKey("termsId")) {
      return false;
    }
    if (getTermsId() != that.getTermsId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int. For example, termsId 4294967301 (2^32 + 5) XOR its upper
    // half 1 gives 4294967300, which casts to 4, so the hash is 31 + 4 = 35.
    result = 31 * result + (int) (getTermsId() ^ (getTermsId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ReferralProgramDetailsDialogFragmentArgs{"
        + "termsId=" + getTermsId()
        + "}";
  }
}
