/*
 * Supplies PendingOrderCloseViewModel instances, each built from a PortfolioInteractor and an
 * AnalyticsManager. Both are obtained from their providers when create is called, not when the
 * factory is constructed.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;

import javax.inject.Provider;

public final class PendingOrderCloseViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PortfolioInteractor> portfolioInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public PendingOrderCloseViewModel_AssistedFactory(
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<AnalyticsManager> analyticsManager) {
    this.portfolioInteractor = portfolioInteractor;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each call invokes get on both providers, so this factory keeps no view model or dependency
    // instance between calls. The handle goes unused.
    return new PendingOrderCloseViewModel(portfolioInteractor.get(), analyticsManager.get());
  }
}
