/*
 * Declares the one method that fills a MainActivity instance's injected fields.
 */
package com.dalneza.brokstock;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
