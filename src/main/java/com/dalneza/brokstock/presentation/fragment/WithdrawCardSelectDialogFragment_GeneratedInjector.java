/*
 * Single-method interface that hands a WithdrawCardSelectDialogFragment instance to an
 * implementer.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface WithdrawCardSelectDialogFragment_GeneratedInjector {
  void injectWithdrawCardSelectDialogFragment(
      WithdrawCardSelectDialogFragment withdrawcardselectDialogFragment);
}
