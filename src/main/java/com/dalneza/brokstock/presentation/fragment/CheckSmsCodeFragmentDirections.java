/*
 * Two factories return argument-free ActionOnlyNavDirections for bare action ids, and three build
 * this screen's own action classes from caller data. Of those three, one needs only the phone
 * number. The other two need the same five values the password screen's actions use, forwarded in
 * the same order with null added.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class CheckSmsCodeFragmentDirections {
  private CheckSmsCodeFragmentDirections() {
  }

  /**
   * The first two factories carry no arguments, so their targets receive only an empty arguments
   * bundle.
   */
  @NonNull
  public static NavDirections actionCheckSmsCodeFragmentToUserDeletedFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkSmsCodeFragment_to_userDeletedFragment);
  }

  @NonNull
  public static NavDirections actionCheckSmsCodeFragmentToUserSuspendedDialog() {
    return new ActionOnlyNavDirections(R.id.action_checkSmsCodeFragment_to_userSuspendedDialog);
  }

  @NonNull
  public static CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToSetPinFragment actionCheckSmsCodeFragmentToSetPinFragment(@NonNull String phoneNumber) {
    return new CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToSetPinFragment(phoneNumber, null);
  }

  @NonNull
  public static CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToCheckPasswordFragment actionCheckSmsCodeFragmentToCheckPasswordFragment(@NonNull String smsCode, @NonNull String customerId, @NonNull String phoneNumber, int documentLength, int documentMaxAttempts) {
    return new CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToCheckPasswordFragment(smsCode, customerId, phoneNumber, documentLength, documentMaxAttempts, null);
  }

  @NonNull
  public static CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToIdentityVerificationFragment actionCheckSmsCodeFragmentToIdentityVerificationFragment(@NonNull String smsCode, @NonNull String customerId, @NonNull String phoneNumber, int documentLength, int documentMaxAttempts) {
    return new CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToIdentityVerificationFragment(smsCode, customerId, phoneNumber, documentLength, documentMaxAttempts, null);
  }
}
