/*
 * Declares a single method that takes a PaymentsHistoryFragment as its injection target.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface PaymentsHistoryFragment_GeneratedInjector {
  void injectPaymentsHistoryFragment(PaymentsHistoryFragment paymentsHistoryFragment);
}
