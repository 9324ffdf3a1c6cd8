/*
 * Declares a single method that takes an OrderTypeSelectDialogFragment as its injection target.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OrderTypeSelectDialogFragment_GeneratedInjector {
  void injectOrderTypeSelectDialogFragment(OrderTypeSelectDialogFragment orderTypeSelectDialogFragment);
}
