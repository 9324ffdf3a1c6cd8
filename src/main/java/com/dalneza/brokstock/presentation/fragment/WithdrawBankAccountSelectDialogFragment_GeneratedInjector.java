/*
 * Single-method interface that hands a WithdrawBankAccountSelectDialogFragment instance to its
 * implementer for processing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface WithdrawBankAccountSelectDialogFragment_GeneratedInjector {
  void injectWithdrawBankAccountSelectDialogFragment(
      WithdrawBankAccountSelectDialogFragment withdrawbankaccountselectDialogFragment);
}
