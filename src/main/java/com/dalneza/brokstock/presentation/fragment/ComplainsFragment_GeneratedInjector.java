/*
 * Declares a single method that takes a ComplainsFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ComplainsFragment_GeneratedInjector {
    void injectComplainsFragment(ComplainsFragment complainsFragment);
}
