/*
 * Interface with one method that takes an AccountAddressSearchFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface AccountAddressSearchFragment_GeneratedInjector {
  void injectAccountAddressSearchFragment(
      AccountAddressSearchFragment accountAddressSearchFragment);
}
