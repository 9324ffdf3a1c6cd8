/*
 * Interface with one method that takes an AccountSelectDialogFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface AccountSelectDialogFragment_GeneratedInjector {
  void injectAccountSelectDialogFragment(
      AccountSelectDialogFragment accountSelectDialogFragment);
}
