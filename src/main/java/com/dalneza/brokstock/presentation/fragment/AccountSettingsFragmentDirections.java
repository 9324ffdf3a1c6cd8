/*
 * Each static factory wraps one action id from the app's R class in an ActionOnlyNavDirections,
 * which carries no arguments and has an empty arguments bundle. The result can be passed to
 * NavController.navigate. The class keeps no state, and each call returns a new object.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class AccountSettingsFragmentDirections {
  /**
   * Private, so the class is used only through its static factories and is never instantiated.
   */
  private AccountSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountSettingsFragmentToAccountExecutionTypeDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_accountExecutionTypeDialogFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsFragmentToAccountSettingsLeverageSelectDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_accountSettingsLeverageSelectDialogFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsToMarginTradingWarningDialog() {
    return new ActionOnlyNavDirections(R.id.action_accountSettings_to_marginTradingWarningDialog);
  }
}
