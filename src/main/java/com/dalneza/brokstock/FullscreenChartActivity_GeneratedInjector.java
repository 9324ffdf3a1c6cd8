/*
 * Declares the one method that fills a FullscreenChartActivity instance's injected fields.
 */
package com.dalneza.brokstock;

public interface FullscreenChartActivity_GeneratedInjector {
  void injectFullscreenChartActivity(FullscreenChartActivity fullscreenChartActivity);
}
