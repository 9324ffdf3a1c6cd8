package com.dalneza.brokstock.presentation.fragment;

/**
 * Injection entry point that supplies the dependencies of a TabSymbolIndicatorsFragment.
 */
public interface TabSymbolIndicatorsFragment_GeneratedInjector {
  void injectTabSymbolIndicatorsFragment(TabSymbolIndicatorsFragment tabSymbolIndicatorsFragment);
}
