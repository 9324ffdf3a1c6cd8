/*
 * Declares injectOpenAccountDocsFragment, a single void method taking an OpenAccountDocsFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface OpenAccountDocsFragment_GeneratedInjector {
    void injectOpenAccountDocsFragment(OpenAccountDocsFragment openAccountDocsFragment);
}
