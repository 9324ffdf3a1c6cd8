/*
 * Produces a BuySellSharedViewModel from a trading interactor and a QuoteEntity-to-QuoteModel
 * mapper. Both are held as providers and resolved only inside create.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class BuySellSharedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public BuySellSharedViewModel_AssistedFactory(Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper) {
    this.tradingInteractor = tradingInteractor;
    this.quoteModelMapper = quoteModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each call resolves both providers again. The SavedStateHandle argument is ignored, so
    // nothing saved reaches this view model through the factory.
    return new BuySellSharedViewModel(tradingInteractor.get(), quoteModelMapper.get());
  }
}
