/*
 * Declares a single method that takes an OrderStateChangedFragment as its injection target.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OrderStateChangedFragment_GeneratedInjector {
  void injectOrderStateChangedFragment(OrderStateChangedFragment orderStateChangedFragment);
}
