/*
 * Interface with one method that takes an AccountSelectSimpleDialogFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface AccountSelectSimpleDialogFragment_GeneratedInjector {
  void injectAccountSelectSimpleDialogFragment(
      AccountSelectSimpleDialogFragment accountSelectSimpleDialogFragment);
}
