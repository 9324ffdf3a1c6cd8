/*
 * An interface with one void method that receives a ReplenishmentExternalFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ReplenishmentExternalFragment_GeneratedInjector {
  void injectReplenishmentExternalFragment(ReplenishmentExternalFragment replenishmentExternalFragment);
}
