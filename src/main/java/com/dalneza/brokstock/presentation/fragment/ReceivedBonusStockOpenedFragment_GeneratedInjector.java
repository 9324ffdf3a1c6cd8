/*
 * Declares one method that injects dependencies into a ReceivedBonusStockOpenedFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ReceivedBonusStockOpenedFragment_GeneratedInjector {
  void injectReceivedBonusStockOpenedFragment(
      ReceivedBonusStockOpenedFragment receivedBonusStockOpenedFragment);
}
