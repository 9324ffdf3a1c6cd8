/*
 * Declares one method that receives a ChangeBaseUrlDialogFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ChangeBaseUrlDialogFragment_GeneratedInjector {
   void injectChangeBaseUrlDialogFragment(ChangeBaseUrlDialogFragment fragment);
}
