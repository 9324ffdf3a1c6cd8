/*
 * Declares a single method that takes a PaymentsFragment as its injection target.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface PaymentsFragment_GeneratedInjector {
  void injectPaymentsFragment(PaymentsFragment paymentsFragment);
}
