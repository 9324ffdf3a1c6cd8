/*
 * Declares one callback that injects dependencies into the operations info dialog fragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OperationsInfoDialogFragment_GeneratedInjector {
  void injectOperationsInfoDialogFragment(OperationsInfoDialogFragment operationsInfoDialogFragment);
}
