/*
 * Single-method interface that hands a WelcomeFragment instance to an implementer.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
