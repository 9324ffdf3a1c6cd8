/*
 * Interface with one method that receives a BonusStockDetailsFragment for injection.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface BonusStockDetailsFragment_GeneratedInjector {
    void injectBonusStockDetailsFragment(BonusStockDetailsFragment bonusStockDetailsFragment);
}
