package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations set the injected members of the given SignupFragment.
 */
public interface SignupFragment_GeneratedInjector {
  void injectSignupFragment(SignupFragment signupFragment);
}
