/*
 * Single-method interface that is handed a CheckSmsCodeFragment to inject into.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface CheckSmsCodeFragment_GeneratedInjector {
    void injectCheckSmsCodeFragment(CheckSmsCodeFragment checkSmsCodeFragment);
}
