package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations receive the TabSymbolNewsFragment instance through injectTabSymbolNewsFragment.
 */
public interface TabSymbolNewsFragment_GeneratedInjector {
    void injectTabSymbolNewsFragment(TabSymbolNewsFragment tabSymbolNewsFragment);
}
