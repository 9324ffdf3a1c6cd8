/*
 * An interface with one void method that receives a ReferralProgramFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ReferralProgramFragment_GeneratedInjector {
  void injectReferralProgramFragment(ReferralProgramFragment referralProgramFragment);
}
