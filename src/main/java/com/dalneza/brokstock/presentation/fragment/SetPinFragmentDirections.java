package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class SetPinFragmentDirections {
  private SetPinFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSetPinFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_setPinFragment_to_homeFragment);
  }

  @NonNull
  public static SetPinFragmentDirections$ActionSetPinFragmentToSetFingerprintFragment actionSetPinFragmentToSetFingerprintFragment(@NonNull String pin) {
    return new SetPinFragmentDirections$ActionSetPinFragmentToSetFingerprintFragment(pin);
  }
}
