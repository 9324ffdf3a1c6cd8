/*
 * Builds the one action from the list of profile accounts to the settings of the chosen account.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import com.dalneza.brokstock.presentation.model.AccountModel;

/** Navigation actions out of the profile accounts screen. */
public class ProfileAccountsFragmentDirections {
  private ProfileAccountsFragmentDirections() {
  }

  @NonNull
  public static ProfileAccountsFragmentDirections$ActionProfileAccountsFragmentToAccountSettingsFragment actionProfileAccountsFragmentToAccountSettingsFragment(
      @NonNull AccountModel accountModel) {
    // The chosen account model is the only real argument, and the null fills the constructor's
    // last parameter.
    return new ProfileAccountsFragmentDirections$ActionProfileAccountsFragmentToAccountSettingsFragment(accountModel, null);
  }
}
