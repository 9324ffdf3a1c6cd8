package com.dalneza.brokstock.presentation.fragment;

/**
 * Declares injectOpenAccountTermsListDialogFragment, a single void method taking that dialog
 * fragment.
 */
public interface OpenAccountTermsListDialogFragment_GeneratedInjector {
    void injectOpenAccountTermsListDialogFragment(OpenAccountTermsListDialogFragment openAccountTermsListDialogFragment);
}
