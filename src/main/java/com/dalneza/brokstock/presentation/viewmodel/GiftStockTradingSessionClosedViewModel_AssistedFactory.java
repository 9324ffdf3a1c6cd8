/*
 * Creates GiftStockTradingSessionClosedViewModel instances from a trading interactor and a
 * QuoteModelMapper, both fetched from their providers when create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.mapper.QuoteModelMapper;

import javax.inject.Provider;

public final class GiftStockTradingSessionClosedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  /**
   * This field is typed as the concrete QuoteModelMapper class, not as the generic Mapper
   * interface the other factories use, so its binding must provide that class itself.
   */
  public final Provider<QuoteModelMapper> quoteModelMapper;

  public GiftStockTradingSessionClosedViewModel_AssistedFactory(
      Provider<TradingInteractor> tradingInteractor,
      Provider<QuoteModelMapper> quoteModelMapper) {
    this.tradingInteractor = tradingInteractor;
    this.quoteModelMapper = quoteModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return new GiftStockTradingSessionClosedViewModel(tradingInteractor.get(), quoteModelMapper.get());
  }
}
