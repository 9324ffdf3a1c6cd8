package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import com.dalneza.brokstock.ForYouDirections;
import com.dalneza.brokstock.ForYouDirections$ActionGlobalToOpenAccount;
import com.dalneza.brokstock.presentation.model.AccountScreen;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class ReferralOpenAccountDialogFragmentDirections {
  private ReferralOpenAccountDialogFragmentDirections() {
  }

  /** The for_you graph's global action to the open-account flow. */
  @NonNull
  public static ForYouDirections$ActionGlobalToOpenAccount actionGlobalToOpenAccount(@NonNull AccountScreen openScreen) {
    return ForYouDirections.actionGlobalToOpenAccount(openScreen);
  }
}
