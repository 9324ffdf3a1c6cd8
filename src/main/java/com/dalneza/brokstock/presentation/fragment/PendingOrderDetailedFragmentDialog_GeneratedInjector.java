/*
 * One-method interface whose implementer receives a PendingOrderDetailedFragmentDialog to inject
 * its dependencies into.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface PendingOrderDetailedFragmentDialog_GeneratedInjector {
  void injectPendingOrderDetailedFragmentDialog(
      PendingOrderDetailedFragmentDialog pendingOrderDetailedFragmentDialog);
}
