/*
 * Interface with one method that receives a BonusStockDetailedInfoFragment instance for injection.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface BonusStockDetailedInfoFragment_GeneratedInjector {
    void injectBonusStockDetailedInfoFragment(BonusStockDetailedInfoFragment bonusStockDetailedInfoFragment);
}
