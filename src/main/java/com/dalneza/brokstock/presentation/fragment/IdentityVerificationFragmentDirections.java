package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class IdentityVerificationFragmentDirections {
  private IdentityVerificationFragmentDirections() {
  }

  @NonNull
  public static IdentityVerificationFragmentDirections$ActionIdentityVerificationFragmentToSetPasswordFragment actionIdentityVerificationFragmentToSetPasswordFragment(@NonNull String phoneNumber) {
    return new IdentityVerificationFragmentDirections$ActionIdentityVerificationFragmentToSetPasswordFragment(phoneNumber, null);
  }
}
