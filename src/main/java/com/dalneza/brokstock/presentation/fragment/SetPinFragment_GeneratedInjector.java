package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations set the injected members of the given SetPinFragment.
 */
public interface SetPinFragment_GeneratedInjector {
  void injectSetPinFragment(SetPinFragment setPinFragment);
}
