/*
 * Builds the auth PIN action in two forms: without a target screen, or with one added to its
 * arguments.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.TargetScreenModel;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class NavGraphMainDirections {
  private NavGraphMainDirections() {
  }

  @NonNull
  public static NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment actionGlobalResetStackOpenAuthPinFragment() {
    return new NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment(null);
  }

  @NonNull
  public static NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment actionGlobalResetStackOpenAuthPinFragment(TargetScreenModel targetScreen) {
    // Same construction as the no-argument overload; then targetScreen, which has no nullness
    // annotation, is put under "target_screen" without a check.
    NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment action = new NavGraphMainDirections$ActionGlobalResetStackOpenAuthPinFragment(null);
    action.arguments.put("target_screen", targetScreen);
    return action;
  }
}
