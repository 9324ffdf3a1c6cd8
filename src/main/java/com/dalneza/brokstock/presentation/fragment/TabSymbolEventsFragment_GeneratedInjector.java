package com.dalneza.brokstock.presentation.fragment;

/**
 * Injection entry point that supplies the dependencies of a TabSymbolEventsFragment.
 */
public interface TabSymbolEventsFragment_GeneratedInjector {
  void injectTabSymbolEventsFragment(TabSymbolEventsFragment tabSymbolEventsFragment);
}
