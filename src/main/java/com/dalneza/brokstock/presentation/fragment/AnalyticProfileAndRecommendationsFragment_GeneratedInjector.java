/*
 * Single method that receives the fragment instance so its dependencies can be injected.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface AnalyticProfileAndRecommendationsFragment_GeneratedInjector {
  void injectAnalyticProfileAndRecommendationsFragment(
      AnalyticProfileAndRecommendationsFragment analyticProfileAndRecommendationsFragment);
}
