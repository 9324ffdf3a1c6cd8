/*
 * Declares the single method through which a FullscreenChartFragment receives its injected
 * dependencies.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface FullscreenChartFragment_GeneratedInjector {
  void injectFullscreenChartFragment(FullscreenChartFragment fullscreenChartFragment);
}
