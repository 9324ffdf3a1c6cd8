/*
 * Declares the single method through which a ForecastFragment receives its injected dependencies.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ForecastFragment_GeneratedInjector {
  void injectForecastFragment(ForecastFragment forecastFragment);
}
