/*
 * Interface with one method that takes an AccountExecutionTypeDialogFragment instance and returns
 * nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface AccountExecutionTypeDialogFragment_GeneratedInjector {
  void injectAccountExecutionTypeDialogFragment(
      AccountExecutionTypeDialogFragment accountExecutionTypeDialogFragment);
}
