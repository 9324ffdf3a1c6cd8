/*
 * Defines the one action from the fingerprint offer to the home screen, and it carries an optional
 * target screen.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.TargetScreenModel;

/** Navigation actions out of this graph or screen. */
public class SetFingerprintFragmentDirections {
  private SetFingerprintFragmentDirections() {
  }

  /** To the home screen with "target_screen", which may be null. */
  public static class ActionSetFingerprintFragmentToHomeFragment implements NavDirections {
    private final TargetScreenModel targetScreen;

    public ActionSetFingerprintFragmentToHomeFragment(@Nullable TargetScreenModel targetScreen) {
      this.targetScreen = targetScreen;
    }

    @Override
    public int getActionId() {
      return R.id.action_setFingerprintFragment_to_homeFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Each call builds a new Bundle, so a caller can change the result without affecting later
      // calls.
      Bundle result = new Bundle();
      // putParcelable still stores the key when the value is null, so the home screen sees
      // "target_screen" present with a null value rather than absent.
      result.putParcelable("target_screen", targetScreen);
      return result;
    }

    @Nullable
    public TargetScreenModel getTargetScreen() {
      return targetScreen;
    }
  }
}
