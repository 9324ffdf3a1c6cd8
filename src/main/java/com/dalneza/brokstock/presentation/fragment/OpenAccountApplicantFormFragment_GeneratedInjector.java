/*
 * Declares injectOpenAccountApplicantFormFragment, a single void method taking that fragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OpenAccountApplicantFormFragment_GeneratedInjector {
    void injectOpenAccountApplicantFormFragment(OpenAccountApplicantFormFragment openAccountApplicantFormFragment);
}
