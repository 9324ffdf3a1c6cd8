/*
 * Describes the navigation action from the PIN screen to signup, with two boolean flags that both
 * default to false. The flags live in the public arguments map. getArguments always writes both
 * keys into the outgoing Bundle and substitutes false for any flag that was never put. equals,
 * hashCode and toString read the flags through the getters, so an unset flag and a false flag look
 * alike there. The exception is equals, which also compares whether each key is present.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragment() {
  }

  public AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragment(AuthPinFragmentDirections$1 marker) {
  }

  /**
   * Treats a flag that was never put as false, the same as getArguments.
   */
  public boolean getBackButtonHidden() {
    return Boolean.TRUE.equals(arguments.get("back_button_hidden"));
  }

  /**
   * Same defaulting as the back-button getter: an absent, null or false value all read as false.
   */
  public boolean getIsPasswordRecovery() {
    return Boolean.TRUE.equals(arguments.get("is_password_recovery"));
  }

  @Override
  public int getActionId() {
    return R.id.action_authPinFragment_to_signupFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("back_button_hidden")) {
      // Cast-unboxes the stored value, so a null or non-Boolean put under this key fails here.
      boolean backButtonHidden = (boolean) arguments.get("back_button_hidden");
      __result.putBoolean("back_button_hidden", backButtonHidden);
    } else {
      __result.putBoolean("back_button_hidden", false);
    }
    if (arguments.containsKey("is_password_recovery")) {
      boolean isPasswordRecovery = (boolean) arguments.get("is_password_recovery");
      __result.putBoolean("is_password_recovery", isPasswordRecovery);
    } else {
      __result.putBoolean("is_password_recovery", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragment.class != object.getClass()) {
        return false;
    }
    AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragment that = (AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragment) object;
    // Example: one instance with back_button_hidden put as false and one with nothing put have
    // equal getters, but this key-presence check returns false.
    if (arguments.containsKey("back_button_hidden") != that.arguments.containsKey("back_button_hidden")) {
      return false;
    }
    if (getBackButtonHidden() != that.getBackButtonHidden()) {
      return false;
    }
    if (arguments.containsKey("is_password_recovery") != that.arguments.containsKey("is_password_recovery")) {
      return false;
    }
    if (getIsPasswordRecovery() != that.getIsPasswordRecovery()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getBackButtonHidden() ? 1 : 0);
    result = 31 * result + (getIsPasswordRecovery() ? 1 : 0);
    // With both flags false the result runs 1, 31, 961, then 29791 plus the action id, wrapping on
    // overflow.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("ActionAuthPinFragmentToSignupFragment(actionId=",
        R.id.action_authPinFragment_to_signupFragment, "){backButtonHidden=").append(getBackButtonHidden())
        .append(", isPasswordRecovery=").append(getIsPasswordRecovery()).append("}").toString();
  }
}
