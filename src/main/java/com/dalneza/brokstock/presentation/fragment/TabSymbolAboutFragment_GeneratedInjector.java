/*
 * Declares one entry point that takes a TabSymbolAboutFragment to be injected.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface TabSymbolAboutFragment_GeneratedInjector {
  void injectTabSymbolAboutFragment(TabSymbolAboutFragment tabSymbolAboutFragment);
}
