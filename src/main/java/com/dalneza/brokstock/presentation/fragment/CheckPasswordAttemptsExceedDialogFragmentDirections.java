/*
 * The single factory passes the SMS code, customer id, phone number and two document counts
 * straight into the action class constructor, with null added last. The three strings are marked
 * @NonNull for callers, and the two ints are passed on without range checks.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class CheckPasswordAttemptsExceedDialogFragmentDirections {
  private CheckPasswordAttemptsExceedDialogFragmentDirections() {
  }

  @NonNull
  public static CheckPasswordAttemptsExceedDialogFragmentDirections$ActionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment actionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment(@NonNull String smsCode, @NonNull String customerId, @NonNull String phoneNumber, int documentLength, int documentMaxAttempts) {
    return new CheckPasswordAttemptsExceedDialogFragmentDirections$ActionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment(smsCode, customerId, phoneNumber, documentLength, documentMaxAttempts, null);
  }
}
