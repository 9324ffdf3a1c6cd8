/*
 * Declares one method that injects dependencies into a PromoListFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface PromoListFragment_GeneratedInjector {
  void injectPromoListFragment(PromoListFragment fragment);
}
