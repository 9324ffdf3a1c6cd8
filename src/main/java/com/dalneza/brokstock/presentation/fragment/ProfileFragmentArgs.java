/*
 * Reads the optional "target_section" string for the profile screen from a Bundle, substituting
 * "PERSONAL" when the key is absent. The getter, equals, hashCode and toString all work off the
 * stored map value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromBundle(Bundle bundle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    // A present key must hold a non-null string, or IllegalArgumentException is thrown; only an
    // absent key falls back to the default. For example, an empty Bundle yields getTargetSection()
    // == "PERSONAL", while a Bundle with target_section mapped to null throws.
    if (bundle.containsKey("target_section")) {
      String targetSection;
      targetSection = bundle.getString("target_section");
      if (targetSection == null) {
        throw new IllegalArgumentException("Argument \"target_section\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("target_section", targetSection);
    } else {
      __result.arguments.put("target_section", "PERSONAL");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getTargetSection() {
    return (String) arguments.get("target_section");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProfileFragmentArgs.class != object.getClass()) {
        return false;
    }
    ProfileFragmentArgs that = (ProfileFragmentArgs) object;
    // Since fromBundle always stores the key, this presence check only differs when a caller edits
    // the public map directly.
    if (arguments.containsKey("target_section") != that.arguments.containsKey("target_section")) {
      return false;
    }
    if (getTargetSection() != null ? !getTargetSection().equals(that.getTargetSection()) : that.getTargetSection() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTargetSection() != null ? getTargetSection().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileFragmentArgs{"
        + "targetSection=" + getTargetSection()
        + "}";
  }
}
