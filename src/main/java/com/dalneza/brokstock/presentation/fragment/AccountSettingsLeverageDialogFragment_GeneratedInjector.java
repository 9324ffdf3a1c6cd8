/*
 * Interface with one method that takes an AccountSettingsLeverageDialogFragment instance and
 * returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface AccountSettingsLeverageDialogFragment_GeneratedInjector {
  void injectAccountSettingsLeverageDialogFragment(
      AccountSettingsLeverageDialogFragment accountSettingsLeverageDialogFragment);
}
