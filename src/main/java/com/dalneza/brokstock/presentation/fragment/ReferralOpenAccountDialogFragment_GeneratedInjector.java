/*
 * Declares one method that injects dependencies into a ReferralOpenAccountDialogFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ReferralOpenAccountDialogFragment_GeneratedInjector {
  void injectReferralOpenAccountDialogFragment(
      ReferralOpenAccountDialogFragment referralOpenAccountDialogFragment);
}
