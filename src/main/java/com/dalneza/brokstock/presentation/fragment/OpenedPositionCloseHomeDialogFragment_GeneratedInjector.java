/*
 * Declares one callback that injects dependencies into the home close dialog fragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OpenedPositionCloseHomeDialogFragment_GeneratedInjector {
  void injectOpenedPositionCloseHomeDialogFragment(OpenedPositionCloseHomeDialogFragment openedPositionCloseHomeDialogFragment);
}
