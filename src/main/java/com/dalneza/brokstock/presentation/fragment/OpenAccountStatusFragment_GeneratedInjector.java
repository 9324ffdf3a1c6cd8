package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations receive the OpenAccountStatusFragment instance through its single inject method.
 */
public interface OpenAccountStatusFragment_GeneratedInjector {
    void injectOpenAccountStatusFragment(OpenAccountStatusFragment openAccountStatusFragment);
}
