/*
 * The one factory passes an account model, marked @NonNull for callers, to the action class
 * constructor with null added as the last argument, and returns a new action object on each call.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import com.dalneza.brokstock.presentation.model.AccountModel;

/** Navigation actions out of the leverage change warning. */
public class LeverageChangeWarningDialogFragmentDirections {
  private LeverageChangeWarningDialogFragmentDirections() {
  }

  @NonNull
  public static LeverageChangeWarningDialogFragmentDirections$ActionLeverageChangeWarningDialogFragmentToAccountSettingsFragment actionLeverageChangeWarningDialogFragmentToAccountSettingsFragment(
      @NonNull AccountModel accountModel) {
    return new LeverageChangeWarningDialogFragmentDirections$ActionLeverageChangeWarningDialogFragmentToAccountSettingsFragment(accountModel, null);
  }
}
