package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations receive the OpenAccountInitFragment instance through its single inject method.
 */
public interface OpenAccountInitFragment_GeneratedInjector {
    void injectOpenAccountInitFragment(OpenAccountInitFragment openAccountInitFragment);
}
