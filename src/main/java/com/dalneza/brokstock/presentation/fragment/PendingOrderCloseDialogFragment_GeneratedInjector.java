/*
 * Declares a single method that takes a PendingOrderCloseDialogFragment as its injection target.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface PendingOrderCloseDialogFragment_GeneratedInjector {
  void injectPendingOrderCloseDialogFragment(PendingOrderCloseDialogFragment pendingOrderCloseDialogFragment);
}
