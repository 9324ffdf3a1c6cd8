/*
 * Declares one entry point that takes a TabSymbolChartFragment for injection.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface TabSymbolChartFragment_GeneratedInjector {
  void injectTabSymbolChartFragment(TabSymbolChartFragment tabSymbolChartFragment);
}
