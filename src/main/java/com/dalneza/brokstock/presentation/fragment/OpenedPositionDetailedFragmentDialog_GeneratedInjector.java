/*
 * Declares one callback that injects dependencies into the detailed position dialog fragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OpenedPositionDetailedFragmentDialog_GeneratedInjector {
  void injectOpenedPositionDetailedFragmentDialog(OpenedPositionDetailedFragmentDialog openedPositionDetailedFragmentDialog);
}
