/*
 * Single-method interface that hands a WithdrawalDetailsFragment instance to an implementer.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface WithdrawalDetailsFragment_GeneratedInjector {
  void injectWithdrawalDetailsFragment(WithdrawalDetailsFragment withdrawalDetailsFragment);
}
