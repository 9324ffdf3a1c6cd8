/*
 * Declares the one method that injects dependencies into a HistoryOperationsFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface HistoryOperationsFragment_GeneratedInjector {
   void injectHistoryOperationsFragment(HistoryOperationsFragment fragment);
}
