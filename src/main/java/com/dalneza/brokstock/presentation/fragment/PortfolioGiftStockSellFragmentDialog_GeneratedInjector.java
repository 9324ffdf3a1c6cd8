/*
 * Declares one method that injects dependencies into a PortfolioGiftStockSellFragmentDialog
 * instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface PortfolioGiftStockSellFragmentDialog_GeneratedInjector {
  void injectPortfolioGiftStockSellFragmentDialog(PortfolioGiftStockSellFragmentDialog fragmentDialog);
}
