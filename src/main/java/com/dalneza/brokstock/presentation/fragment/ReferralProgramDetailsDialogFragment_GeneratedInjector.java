/*
 * An interface with one void method that receives a ReferralProgramDetailsDialogFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ReferralProgramDetailsDialogFragment_GeneratedInjector {
  void injectReferralProgramDetailsDialogFragment(ReferralProgramDetailsDialogFragment referralProgramDetailsDialogFragment);
}
