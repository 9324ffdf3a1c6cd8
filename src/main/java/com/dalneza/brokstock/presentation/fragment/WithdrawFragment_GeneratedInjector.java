/*
 * Single-method interface that hands a WithdrawFragment instance to an implementer.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface WithdrawFragment_GeneratedInjector {
  void injectWithdrawFragment(WithdrawFragment withdrawFragment);
}
