/*
 * Declares a single method that takes a ConditionDetailDialogFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ConditionDetailDialogFragment_GeneratedInjector {
    void injectConditionDetailDialogFragment(ConditionDetailDialogFragment conditionDetailDialogFragment);
}
