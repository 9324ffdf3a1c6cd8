/*
 * Declares one method that receives a ChangeOpenPriceFragmentDialog and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ChangeOpenPriceFragmentDialog_GeneratedInjector {
   void injectChangeOpenPriceFragmentDialog(ChangeOpenPriceFragmentDialog fragment);
}
