/*
 * Declares one method that receives a CardDeleteDialogFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface CardDeleteDialogFragment_GeneratedInjector {
   void injectCardDeleteDialogFragment(CardDeleteDialogFragment fragment);
}
