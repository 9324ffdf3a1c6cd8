/*
 * Declares one method that receives a BuySellDialogFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface BuySellDialogFragment_GeneratedInjector {
   void injectBuySellDialogFragment(BuySellDialogFragment fragment);
}
