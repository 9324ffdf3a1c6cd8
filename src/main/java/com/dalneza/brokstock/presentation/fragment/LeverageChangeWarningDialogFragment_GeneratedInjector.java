/*
 * Declares one method an injector implements for a LeverageChangeWarningDialogFragment's
 * dependencies.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface LeverageChangeWarningDialogFragment_GeneratedInjector {
    void injectLeverageChangeWarningDialogFragment(LeverageChangeWarningDialogFragment leverageChangeWarningDialogFragment);
}
