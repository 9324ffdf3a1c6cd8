/*
 * Three of the four factories build this screen's own action classes with no arguments. The fourth
 * wraps a bare action id in an ActionOnlyNavDirections from the navigation library, whose
 * arguments bundle is empty. Nothing is shared between calls, and each call returns a fresh
 * object.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class AuthPinFragmentDirections {
  private AuthPinFragmentDirections() {
  }

  @NonNull
  public static AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragment actionAuthPinFragmentToSignupFragment() {
    return new AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragment();
  }

  @NonNull
  public static AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragmentPasswordRecovery actionAuthPinFragmentToSignupFragmentPasswordRecovery() {
    return new AuthPinFragmentDirections$ActionAuthPinFragmentToSignupFragmentPasswordRecovery();
  }

  @NonNull
  public static AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment actionAuthPinFragmentToHomeFragment() {
    return new AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment();
  }

  /**
   * Returns the plain NavDirections type, since the ActionOnlyNavDirections behind it holds
   * nothing beyond the action id.
   */
  @NonNull
  public static NavDirections actionAuthPinFragmentToUserDeletedFragment() {
    return new ActionOnlyNavDirections(R.id.action_authPinFragment_to_userDeletedFragment);
  }
}
