/*
 * Declares a single method that takes a ComplainsHistoryFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ComplainsHistoryFragment_GeneratedInjector {
    void injectComplainsHistoryFragment(ComplainsHistoryFragment complainsHistoryFragment);
}
