/*
 * Declares injectOpenAccountInfoFragment, a single void method taking an OpenAccountInfoFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OpenAccountInfoFragment_GeneratedInjector {
    void injectOpenAccountInfoFragment(OpenAccountInfoFragment openAccountInfoFragment);
}
