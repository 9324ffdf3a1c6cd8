/*
 * Single-method interface that hands a WithdrawMethodSelectDialogFragment instance to its
 * implementer for processing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface WithdrawMethodSelectDialogFragment_GeneratedInjector {
  void injectWithdrawMethodSelectDialogFragment(
      WithdrawMethodSelectDialogFragment withdrawmethodselectDialogFragment);
}
