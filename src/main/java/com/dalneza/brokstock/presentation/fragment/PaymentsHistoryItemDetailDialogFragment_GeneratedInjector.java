/*
 * Declares a single method that takes a PaymentsHistoryItemDetailDialogFragment as its injection
 * target.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface PaymentsHistoryItemDetailDialogFragment_GeneratedInjector {
  void injectPaymentsHistoryItemDetailDialogFragment(PaymentsHistoryItemDetailDialogFragment paymentsHistoryItemDetailDialogFragment);
}
