/*
 * Single-method interface that is handed a ClosedDealDialogFragment to inject into.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ClosedDealDialogFragment_GeneratedInjector {
    void injectClosedDealDialogFragment(ClosedDealDialogFragment closedDealDialogFragment);
}
