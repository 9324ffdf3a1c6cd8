/*
 * An interface with one void method that receives a ReferralPromoDialogFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ReferralPromoDialogFragment_GeneratedInjector {
  void injectReferralPromoDialogFragment(ReferralPromoDialogFragment referralPromoDialogFragment);
}
