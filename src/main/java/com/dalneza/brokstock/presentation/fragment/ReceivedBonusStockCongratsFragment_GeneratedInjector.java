/*
 * Declares a single method that injects dependencies into a ReceivedBonusStockCongratsFragment
 * instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ReceivedBonusStockCongratsFragment_GeneratedInjector {
  void injectReceivedBonusStockCongratsFragment(
      ReceivedBonusStockCongratsFragment receivedBonusStockCongratsFragment);
}
