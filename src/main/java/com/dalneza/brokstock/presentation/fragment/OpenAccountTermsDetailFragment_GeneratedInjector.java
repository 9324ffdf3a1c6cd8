/*
 * Declares injectOpenAccountTermsDetailFragment, a single void method taking that fragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OpenAccountTermsDetailFragment_GeneratedInjector {
    void injectOpenAccountTermsDetailFragment(OpenAccountTermsDetailFragment openAccountTermsDetailFragment);
}
