/*
 * Single method hands a PendingOrdersFragment to the implementer for injection.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface PendingOrdersFragment_GeneratedInjector {
  void injectPendingOrdersFragment(PendingOrdersFragment pendingOrdersFragment);
}
