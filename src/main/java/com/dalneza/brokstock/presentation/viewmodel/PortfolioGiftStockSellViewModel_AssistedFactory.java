/*
 * Builds PortfolioGiftStockSellViewModel instances from a PromoInteractor and an AnalyticsManager.
 * Both are obtained through providers inside create rather than when the factory is constructed.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.PromoInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class PortfolioGiftStockSellViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PromoInteractor> interactor;

  public final Provider<AnalyticsManager> analyticsManager;

  public PortfolioGiftStockSellViewModel_AssistedFactory(Provider<PromoInteractor> interactor,
      Provider<AnalyticsManager> analyticsManager) {
    this.interactor = interactor;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each call requests both dependencies again and discards the SavedStateHandle.
    return new PortfolioGiftStockSellViewModel(interactor.get(), analyticsManager.get());
  }
}
