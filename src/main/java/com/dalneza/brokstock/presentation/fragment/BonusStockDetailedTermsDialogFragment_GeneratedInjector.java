package com.dalneza.brokstock.presentation.fragment;

/**
 * Declares the single method through which BonusStockDetailedTermsDialogFragment receives its
 * dependencies.
 */
public interface BonusStockDetailedTermsDialogFragment_GeneratedInjector {
    void injectBonusStockDetailedTermsDialogFragment(BonusStockDetailedTermsDialogFragment bonusStockDetailedTermsDialogFragment);
}
