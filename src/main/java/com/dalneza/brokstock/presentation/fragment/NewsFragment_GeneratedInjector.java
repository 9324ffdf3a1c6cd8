/*
 * Declares injectNewsFragment, a single void method taking a NewsFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface NewsFragment_GeneratedInjector {
    void injectNewsFragment(NewsFragment newsFragment);
}
