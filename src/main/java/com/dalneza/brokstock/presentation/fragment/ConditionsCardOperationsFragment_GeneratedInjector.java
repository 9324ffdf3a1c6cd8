/*
 * Declares a single method that takes a ConditionsCardOperationsFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ConditionsCardOperationsFragment_GeneratedInjector {
    void injectConditionsCardOperationsFragment(ConditionsCardOperationsFragment conditionsCardOperationsFragment);
}
