/*
 * Declares one method that accepts a TabSymbolSpecsFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface TabSymbolSpecsFragment_GeneratedInjector {
  void injectTabSymbolSpecsFragment(TabSymbolSpecsFragment tabSymbolSpecsFragment);
}
