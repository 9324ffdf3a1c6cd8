package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations set the injected members of the given SetPasswordFragment.
 */
public interface SetPasswordFragment_GeneratedInjector {
  void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment);
}
