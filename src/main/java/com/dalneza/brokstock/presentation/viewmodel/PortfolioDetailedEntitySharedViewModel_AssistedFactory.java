/*
 * Creates PortfolioDetailedEntitySharedViewModel instances, fetching a TradingInteractor and a
 * QuoteModelMapper from their providers each time create runs. The constructor itself resolves
 * nothing.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.mapper.QuoteModelMapper;

import javax.inject.Provider;

public final class PortfolioDetailedEntitySharedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<QuoteModelMapper> quoteModelMapper;

  public PortfolioDetailedEntitySharedViewModel_AssistedFactory(
      Provider<TradingInteractor> tradingInteractor, Provider<QuoteModelMapper> quoteModelMapper) {
    this.tradingInteractor = tradingInteractor;
    this.quoteModelMapper = quoteModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The concrete QuoteModelMapper class is passed here, not a generic Mapper, and the
    // saved-state handle is not forwarded.
    return new PortfolioDetailedEntitySharedViewModel(tradingInteractor.get(), quoteModelMapper.get());
  }
}
