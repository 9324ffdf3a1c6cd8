/*
 * Reads the PIN screen's two optional navigation arguments from a Bundle into a map. A missing
 * session-expired flag becomes false and a missing target screen becomes null. Because fromBundle
 * always puts both keys, the getters never meet an absent key. equals, hashCode and toString all
 * read through those getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.brokstock.presentation.model.TargetScreenModel;

import java.io.Serializable;
import java.util.HashMap;

public class AuthPinFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AuthPinFragmentArgs fromBundle(Bundle bundle) {
    AuthPinFragmentArgs __result = new AuthPinFragmentArgs();
    // A missing flag becomes false rather than an error, so the key is always in the map
    // afterwards and the boolean unboxing in the getter cannot fail.
    if (GeneratedOutlineSupport.containsKeyWithClassLoader(AuthPinFragmentArgs.class, bundle, "show_session_expired_msg")) {
      boolean showSessionExpiredMsg;
      showSessionExpiredMsg = bundle.getBoolean("show_session_expired_msg");
      __result.arguments.put("show_session_expired_msg", showSessionExpiredMsg);
    } else {
      __result.arguments.put("show_session_expired_msg", false);
    }
    // Unlike the flag, this key is checked with plain Bundle.containsKey. A key that is present
    // with a null value is stored as null, which looks the same as an absent one.
    if (bundle.containsKey("target_screen")) {
      TargetScreenModel targetScreen;
      // The type test runs on the class, not on the value, so a null stored under the key passes
      // straight through the cast.
      if (Parcelable.class.isAssignableFrom(TargetScreenModel.class) || Serializable.class.isAssignableFrom(TargetScreenModel.class)) {
        targetScreen = (TargetScreenModel) bundle.get("target_screen");
      } else {
        throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(TargetScreenModel.class,
            new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      __result.arguments.put("target_screen", targetScreen);
    } else {
      __result.arguments.put("target_screen", null);
    }
    return __result;
  }

  public boolean getShowSessionExpiredMsg() {
    return (boolean) arguments.get("show_session_expired_msg");
  }

  @SuppressWarnings("unchecked")
  public TargetScreenModel getTargetScreen() {
    return (TargetScreenModel) arguments.get("target_screen");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AuthPinFragmentArgs.class != object.getClass()) {
        return false;
    }
    AuthPinFragmentArgs that = (AuthPinFragmentArgs) object;
    if (arguments.containsKey("show_session_expired_msg") != that.arguments.containsKey("show_session_expired_msg")) {
      return false;
    }
    if (getShowSessionExpiredMsg() != that.getShowSessionExpiredMsg()) {
      return false;
    }
    if (arguments.containsKey("target_screen") != that.arguments.containsKey("target_screen")) {
      return false;
    }
    // Null-aware comparison: two null target screens are equal, and otherwise
    // TargetScreenModel.equals decides.
    if (getTargetScreen() != null ? !getTargetScreen().equals(that.getTargetScreen()) : that.getTargetScreen() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the defaults (false, null) the hash is 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
    result = 31 * result + (getShowSessionExpiredMsg() ? 1 : 0);
    result = 31 * result + (getTargetScreen() != null ? getTargetScreen().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("AuthPinFragmentArgs{showSessionExpiredMsg=")
        .append(getShowSessionExpiredMsg()).append(", targetScreen=").append(getTargetScreen()).append("}")
        .toString();
  }
}
