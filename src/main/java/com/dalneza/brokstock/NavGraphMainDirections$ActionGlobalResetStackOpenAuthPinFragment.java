/*
 * Navigation direction for action ID action_global_reset_stack_open_authPinFragment. It carries a
 * boolean "show_session_expired_msg" and a TargetScreenModel "target_screen". Both constructors
 * leave the argument map empty, so unless entries are put into the public map, getArguments writes
 * true for the flag and null for the target. getArguments and getShowSessionExpiredMsg share the
 * same default of true. equals, hashCode and toString are built from the getters and from whether
 * each key is present.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.TargetScreenModel;

import java.io.Serializable;
import java.util.HashMap;

public class NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment() {
  }

  /**
   * Takes an ignored NavGraphMainDirections$1 and leaves the map empty, the same as the
   * no-argument constructor.
   */
  public NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment(NavGraphMainDirections$1 ignored) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_global_reset_stack_open_authPinFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("show_session_expired_msg")) {
      boolean showSessionExpiredMsg = (boolean) arguments.get("show_session_expired_msg");
      __result.putBoolean("show_session_expired_msg", showSessionExpiredMsg);
    } else {
      // An absent flag is written as true, matching getShowSessionExpiredMsg, so a caller that
      // sets nothing still passes true.
      __result.putBoolean("show_session_expired_msg", true);
    }
    if (arguments.containsKey("target_screen")) {
      TargetScreenModel targetScreen = (TargetScreenModel) arguments.get("target_screen");
      // A null target takes the Parcelable path, which stores null; otherwise the declared type
      // picks between Parcelable and Serializable.
      if (Parcelable.class.isAssignableFrom(TargetScreenModel.class) || targetScreen == null) {
        __result.putParcelable("target_screen", Parcelable.class.cast(targetScreen));
      } else if (Serializable.class.isAssignableFrom(TargetScreenModel.class)) {
        __result.putSerializable("target_screen", Serializable.class.cast(targetScreen));
      } else {
        throw new UnsupportedOperationException(TargetScreenModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent target is still written, as null, so the receiving side always finds the key.
      __result.putSerializable("target_screen", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowSessionExpiredMsg() {
    // Yields true when the key is absent; otherwise it unboxes the stored value, so a stored false
    // gives false.
    return !arguments.containsKey("show_session_expired_msg") || (boolean) arguments.get("show_session_expired_msg");
  }

  @SuppressWarnings("unchecked")
  public TargetScreenModel getTargetScreen() {
    return (TargetScreenModel) arguments.get("target_screen");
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
    NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment that = (NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment) object;
    // Key presence is compared first, so an explicit true and an absent key, which both read as
    // true, still make the two objects unequal.
    if (arguments.containsKey("show_session_expired_msg") != that.arguments.containsKey("show_session_expired_msg")) {
      return false;
    }
    if (getShowSessionExpiredMsg() != that.getShowSessionExpiredMsg()) {
      return false;
    }
    if (arguments.containsKey("target_screen") != that.arguments.containsKey("target_screen")) {
      return false;
    }
    if (getTargetScreen() != null ? !getTargetScreen().equals(that.getTargetScreen()) : that.getTargetScreen() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The flag adds 1 for true and 0 for false, so the default of true adds 1 here.
    result = 31 * result + (getShowSessionExpiredMsg() ? 1 : 0);
    result = 31 * result + (getTargetScreen() != null ? getTargetScreen().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalResetStackOpenAuthPinFragment(actionId=" + getActionId() + "){"
        + "showSessionExpiredMsg=" + getShowSessionExpiredMsg()
        + ", targetScreen=" + getTargetScreen()
        + "}";
  }
}
