/*
 * Declares the single method through which a DealPositionsDialogFragment receives its injected
 * dependencies.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface DealPositionsDialogFragment_GeneratedInjector {
  void injectDealPositionsDialogFragment(DealPositionsDialogFragment dealPositionsDialogFragment);
}
