package com.dalneza.brokstock.presentation.fragment;

/**
 * Implementations receive the TabSymbolNewsDetailDialog instance through injectTabSymbolNewsDetailDialog.
 */
public interface TabSymbolNewsDetailDialog_GeneratedInjector {
    void injectTabSymbolNewsDetailDialog(TabSymbolNewsDetailDialog tabSymbolNewsDetailDialog);
}
