/*
 * Declares injectOpenAccountEmploymentSelectDialogFragment, a single void method taking an
 * OpenAccountEmploymentSelectDialogFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OpenAccountEmploymentSelectDialogFragment_GeneratedInjector {
    void injectOpenAccountEmploymentSelectDialogFragment(OpenAccountEmploymentSelectDialogFragment openAccountEmploymentSelectDialogFragment);
}
