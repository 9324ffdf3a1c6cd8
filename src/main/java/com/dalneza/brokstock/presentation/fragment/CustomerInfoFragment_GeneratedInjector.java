/*
 * Declares the one method through which a CustomerInfoFragment receives its injected dependencies.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface CustomerInfoFragment_GeneratedInjector {
  void injectCustomerInfoFragment(CustomerInfoFragment customerInfoFragment);
}
