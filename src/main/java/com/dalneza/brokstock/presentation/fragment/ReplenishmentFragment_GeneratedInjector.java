/*
 * An interface with one void method that receives a ReplenishmentFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ReplenishmentFragment_GeneratedInjector {
  void injectReplenishmentFragment(ReplenishmentFragment replenishmentFragment);
}
