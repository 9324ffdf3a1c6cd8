package com.dalneza.brokstock.presentation.fragment;

/**
 * Declares one method that receives a BuySellRequoteDialogFragment to inject into.
 */
public interface BuySellRequoteDialogFragment_GeneratedInjector {
   void injectBuySellRequoteDialogFragment(BuySellRequoteDialogFragment fragment);
}
