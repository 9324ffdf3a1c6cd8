/*
 * Static factories for five withdraw-screen actions, each an ActionOnlyNavDirections wrapping a
 * fixed action id with no arguments.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class WithdrawFragmentDirections {
  /**
   * Private; callers use only the static methods.
   */
  private WithdrawFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWithdrawFragmentToAddBankAccountFragment() {
    // A new object per call; destinations reached this way receive no arguments from here.
    return new ActionOnlyNavDirections(R.id.action_withdrawFragment_to_addBankAccountFragment);
  }

  @NonNull
  public static NavDirections actionWithdrawFragmentToAddNewCardFragment() {
    return new ActionOnlyNavDirections(R.id.action_withdrawFragment_to_addNewCardFragment);
  }

  @NonNull
  public static NavDirections actionWithdrawFragmentToCardSelectDialogFragment() {
    // Like the others, this passes only the id; a destination that needs arguments requires
    // replacing ActionOnlyNavDirections here.
    return new ActionOnlyNavDirections(R.id.action_withdrawFragment_to_cardSelectDialogFragment);
  }

  @NonNull
  public static NavDirections actionWithdrawFragmentToWithdrawBankAccountSelectDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_withdrawFragment_to_withdrawBankAccountSelectDialogFragment);
  }

  @NonNull
  public static NavDirections actionWithdrawFragmentToWithdrawMethodSelectDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_withdrawFragment_to_withdrawMethodSelectDialogFragment);
  }
}
