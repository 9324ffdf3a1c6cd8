/*
 * Declares the one method that fills a BrokStockApp instance's injected fields.
 */
package com.dalneza.brokstock;

public interface BrokStockApp_GeneratedInjector {
  void injectBrokStockApp(BrokStockApp brokStockApp);
}
