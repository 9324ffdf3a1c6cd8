/*
 * Declares one method that accepts a TradingFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface TradingFragment_GeneratedInjector {
  void injectTradingFragment(TradingFragment tradingFragment);
}
