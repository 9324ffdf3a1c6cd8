package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class SignupFragmentDirections {
  private SignupFragmentDirections() {
  }

  @NonNull
  public static SignupFragmentDirections$ActionSignupFragmentToCheckSmsCodeFragment actionSignupFragmentToCheckSmsCodeFragment(@NonNull String phoneNumber, long requestTimestamp) {
    return new SignupFragmentDirections$ActionSignupFragmentToCheckSmsCodeFragment(phoneNumber, requestTimestamp);
  }
}
