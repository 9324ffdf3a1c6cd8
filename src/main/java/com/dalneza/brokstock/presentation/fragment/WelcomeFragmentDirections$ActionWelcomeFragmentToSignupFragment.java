/*
 * Describes the navigation action from the welcome screen to signup, with two optional booleans,
 * back_button_hidden and is_password_recovery. Neither constructor sets them, so they default to
 * false unless they are placed in the public map. The getters treat a missing key as false, and
 * getArguments writes both keys every time. equals, hashCode and toString use the getters, and
 * getActionId supplies the resource id of the action.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class WelcomeFragmentDirections$ActionWelcomeFragmentToSignupFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public WelcomeFragmentDirections$ActionWelcomeFragmentToSignupFragment() {
  }

  /**
   * Does not read the accessor argument, so the result equals one built with the no-argument
   * constructor.
   */
  public WelcomeFragmentDirections$ActionWelcomeFragmentToSignupFragment(WelcomeFragmentDirections$1 accessor) {
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WelcomeFragmentDirections$ActionWelcomeFragmentToSignupFragment that = (WelcomeFragmentDirections$ActionWelcomeFragmentToSignupFragment) object;
    // Presence is compared before value, so an explicit false in one map and no key in the other
    // count as unequal, even though both getters return false.
    if (arguments.containsKey("back_button_hidden") != that.arguments.containsKey("back_button_hidden")) {
      return false;
    }
    if (getBackButtonHidden() != that.getBackButtonHidden()) {
      return false;
    }
    if (arguments.containsKey("is_password_recovery") != that.arguments.containsKey("is_password_recovery")) {
      return false;
    }
    return getIsPasswordRecovery() == that.getIsPasswordRecovery();
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getBackButtonHidden() ? 1 : 0);
    result = 31 * result + (getIsPasswordRecovery() ? 1 : 0);
    // With both flags false, the hash goes 1 → 31 → 961 → 29791, plus the action id.
    result = 31 * result + R.id.action_welcomeFragment_to_signupFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionWelcomeFragmentToSignupFragment(actionId=" + R.id.action_welcomeFragment_to_signupFragment + "){"
        + "backButtonHidden=" + getBackButtonHidden()
        + ", isPasswordRecovery=" + getIsPasswordRecovery()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_welcomeFragment_to_signupFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Missing keys are written as false, so the Bundle always carries both entries.
    if (arguments.containsKey("back_button_hidden")) {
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

  @SuppressWarnings("unchecked")
  public boolean getBackButtonHidden() {
    // The && short-circuits, so an absent key returns false without unboxing null.
    return arguments.containsKey("back_button_hidden") && (boolean) arguments.get("back_button_hidden");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPasswordRecovery() {
    return arguments.containsKey("is_password_recovery") && (boolean) arguments.get("is_password_recovery");
  }
}
