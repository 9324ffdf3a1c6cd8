package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations set the injected members of the given SetFingerprintFragment.
 */
public interface SetFingerprintFragment_GeneratedInjector {
  void injectSetFingerprintFragment(SetFingerprintFragment setFingerprintFragment);
}
