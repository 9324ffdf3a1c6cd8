/*
 * Declares the single method through which a DealPositionDetailDialogFragment receives its
 * injected dependencies.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface DealPositionDetailDialogFragment_GeneratedInjector {
  void injectDealPositionDetailDialogFragment(DealPositionDetailDialogFragment dealPositionDetailDialogFragment);
}
