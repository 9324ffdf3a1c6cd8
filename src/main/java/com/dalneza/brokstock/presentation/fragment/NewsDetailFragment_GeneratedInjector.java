/*
 * Declares injectNewsDetailFragment, a single void method taking a NewsDetailFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface NewsDetailFragment_GeneratedInjector {
    void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment);
}
