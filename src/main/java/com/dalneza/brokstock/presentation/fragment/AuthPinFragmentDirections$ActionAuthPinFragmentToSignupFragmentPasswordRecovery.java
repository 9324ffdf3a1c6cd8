/*
 * Describes the password-recovery variant of the PIN-to-signup navigation action. It carries the
 * same two flags as the plain signup action but defaults is_password_recovery to true, both in
 * getIsPasswordRecovery and in getArguments. back_button_hidden still defaults to false.
 * getArguments always writes both keys, so the receiving screen never depends on a key being
 * absent.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragmentPasswordRecovery implements NavDirections {
  public final HashMap arguments = new HashMap();

  public AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragmentPasswordRecovery() {
  }

  public AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragmentPasswordRecovery(
      AuthPinFragmentDirections$1 marker) {
  }

  /**
   * Treats a flag that was never put as getArguments does: true for the recovery flag.
   */
  public boolean getIsPasswordRecovery() {
    return !arguments.containsKey("is_password_recovery") || (boolean) arguments.get("is_password_recovery");
  }

  public boolean getBackButtonHidden() {
    // An absent, null or false value all read as false here, unlike the recovery flag above.
    return Boolean.TRUE.equals(arguments.get("back_button_hidden"));
  }

  @Override
  public int getActionId() {
    return R.id.action_authPinFragment_to_signupFragment_passwordRecovery;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("is_password_recovery")) {
      // Only a value explicitly put as false turns recovery off; absence falls through to the true
      // default below.
      boolean isPasswordRecovery = (boolean) arguments.get("is_password_recovery");
      __result.putBoolean("is_password_recovery", isPasswordRecovery);
    } else {
      __result.putBoolean("is_password_recovery", true);
    }
    if (arguments.containsKey("back_button_hidden")) {
      boolean backButtonHidden = (boolean) arguments.get("back_button_hidden");
      __result.putBoolean("back_button_hidden", backButtonHidden);
    } else {
      __result.putBoolean("back_button_hidden", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragmentPasswordRecovery.class != object.getClass()) {
        return false;
    }
    AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragmentPasswordRecovery that = (AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragmentPasswordRecovery) object;
    // Example: an empty instance and one with is_password_recovery put as true both report true.
    // They still differ on key presence, so they are unequal.
    if (arguments.containsKey("is_password_recovery") != that.arguments.containsKey("is_password_recovery")) {
      return false;
    }
    if (getIsPasswordRecovery() != that.getIsPasswordRecovery()) {
      return false;
    }
    if (arguments.containsKey("back_button_hidden") != that.arguments.containsKey("back_button_hidden")) {
      return false;
    }
    if (getBackButtonHidden() != that.getBackButtonHidden()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The defaults give 31 * 1 + 1 = 32, then 31 * 32 + 0 = 992, then 31 * 992 = 30752 plus the
    // action id, wrapping on overflow.
    result = 31 * result + (getIsPasswordRecovery() ? 1 : 0);
    result = 31 * result + (getBackButtonHidden() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("ActionAuthPinFragmentToSignupFragmentPasswordRecovery(actionId=",
        R.id.action_authPinFragment_to_signupFragment_passwordRecovery, "){isPasswordRecovery=")
        .append(getIsPasswordRecovery()).append(", backButtonHidden=").append(getBackButtonHidden()).append("}")
        .toString();
  }
}
