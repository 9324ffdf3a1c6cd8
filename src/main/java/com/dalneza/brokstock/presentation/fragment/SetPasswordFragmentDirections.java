package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen. */
public class SetPasswordFragmentDirections {
  private SetPasswordFragmentDirections() {
  }

  /** To the PIN screen with "phone_number"; the second argument is unused, as in the other actions' constructors. */
  public static class ActionSetPasswordFragmentToSetPinFragment implements NavDirections {
    private final String phoneNumber;

    public ActionSetPasswordFragmentToSetPinFragment(@NonNull String phoneNumber, @Nullable Object unused) {
      this.phoneNumber = phoneNumber;
    }

    @Override
    public int getActionId() {
      return R.id.action_setPasswordFragment_to_setPinFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("phone_number", phoneNumber);
      return result;
    }

    @NonNull
    public String getPhoneNumber() {
      return phoneNumber;
    }
  }
}
