package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations receive the SignOutConfirmDialogFragment instance through its single inject method.
 */
public interface SignOutConfirmDialogFragment_GeneratedInjector {
    void injectSignOutConfirmDialogFragment(SignOutConfirmDialogFragment signOutConfirmDialogFragment);
}
