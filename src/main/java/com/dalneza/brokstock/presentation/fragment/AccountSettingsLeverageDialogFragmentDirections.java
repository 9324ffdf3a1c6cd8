package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;

/** Navigation actions out of the leverage select dialog. */
public class AccountSettingsLeverageDialogFragmentDirections {
  private AccountSettingsLeverageDialogFragmentDirections() {
  }

  /** The second parameter is the action's unused marker; callers pass null. */
  @NonNull
  public static AccountSettingsLeverageDialogFragmentDirections$ActionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment actionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment(
      int newLeverage, AccountSettingsLeverageDialogFragmentDirections$1 marker) {
    return new AccountSettingsLeverageDialogFragmentDirections$ActionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment(newLeverage, marker);
  }
}
