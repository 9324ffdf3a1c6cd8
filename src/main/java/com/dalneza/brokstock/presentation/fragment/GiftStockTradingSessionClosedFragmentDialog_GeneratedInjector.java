/*
 * Declares the one injection method that takes a GiftStockTradingSessionClosedFragmentDialog
 * instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface GiftStockTradingSessionClosedFragmentDialog_GeneratedInjector {
  void injectGiftStockTradingSessionClosedFragmentDialog(
      GiftStockTradingSessionClosedFragmentDialog giftStockTradingSessionClosedFragmentDialog);
}
