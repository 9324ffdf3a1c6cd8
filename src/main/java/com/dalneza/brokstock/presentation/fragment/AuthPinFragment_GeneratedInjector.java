/*
 * Receives the PIN fragment instance so its dependencies can be injected.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface AuthPinFragment_GeneratedInjector {
  void injectAuthPinFragment(AuthPinFragment authPinFragment);
}
