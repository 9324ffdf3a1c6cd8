/*
 * Declares one callback that injects dependencies into the close dialog fragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OpenedPositionCloseDialogFragment_GeneratedInjector {
  void injectOpenedPositionCloseDialogFragment(OpenedPositionCloseDialogFragment openedPositionCloseDialogFragment);
}
