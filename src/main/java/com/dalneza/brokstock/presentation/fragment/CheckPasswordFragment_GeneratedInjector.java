/*
 * Declares one method, taking a CheckPasswordFragment, for dependency injection.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface CheckPasswordFragment_GeneratedInjector {
  void injectCheckPasswordFragment(CheckPasswordFragment checkPasswordFragment);
}
