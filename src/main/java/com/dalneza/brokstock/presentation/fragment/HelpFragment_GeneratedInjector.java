/*
 * Declares the one injection entry point taking a HelpFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
