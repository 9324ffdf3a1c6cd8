package com.dalneza.brokstock.presentation.fragment;

/**
 * Injection entry point that supplies the dependencies of a TabSymbolFragment.
 */
public interface TabSymbolFragment_GeneratedInjector {
  void injectTabSymbolFragment(TabSymbolFragment tabSymbolFragment);
}
