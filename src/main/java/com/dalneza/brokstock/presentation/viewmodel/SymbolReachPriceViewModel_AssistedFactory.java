/*
 * Produces SymbolReachPriceViewModel for the Hilt ViewModel factory. It combines the trading and
 * client interactors, the analytics manager and a quote entity-to-model mapper. The four providers
 * are stored at construction and resolved only inside create. The SavedStateHandle parameter is
 * unused, so nothing from saved state reaches the ViewModel here.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class SymbolReachPriceViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<ClientInteractor> clientInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public SymbolReachPriceViewModel_AssistedFactory(Provider<TradingInteractor> tradingInteractor,
      Provider<ClientInteractor> clientInteractor, Provider<AnalyticsManager> analyticsManager,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper) {
    this.tradingInteractor = tradingInteractor;
    this.clientInteractor = clientInteractor;
    this.analyticsManager = analyticsManager;
    this.quoteModelMapper = quoteModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Providers are resolved on each call and passed positionally. The quote mapper goes last,
    // matching its position in this factory's constructor and in SymbolReachPriceViewModel's.
    return new SymbolReachPriceViewModel(tradingInteractor.get(), clientInteractor.get(), analyticsManager.get(), quoteModelMapper.get());
  }
}
