/*
 * Creates WatchlistViewModel from eight providers: watchlist and trading interactors, four
 * mappers, and the analytics and client managers. Dependencies are resolved only when create runs.
 * They are passed in the same order as the constructor parameters and fields.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity;
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class WatchlistViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WatchlistInteractor> interactor;

  /**
   * Held alongside the watchlist interactor, so the view model gets both a WatchlistInteractor and
   * a TradingInteractor.
   */
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<Mapper<SymbolCategoryEntity, SymbolCategoryModel>> categoryMapper;

  public final Provider<Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>> watchlistSymbolMapper;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  /**
   * This is the only mapper here that works between two presentation models, turning a
   * WatchlistSymbolModel into a SymbolTradingModel. The other three take a domain entity.
   */
  public final Provider<Mapper<WatchlistSymbolModel, SymbolTradingModel>> watchlistToTradingSymbolMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<ClientManager> clientManager;

  /**
   * Only stores the providers; no dependency is created or checked until create is called.
   */
  public WatchlistViewModel_AssistedFactory(Provider<WatchlistInteractor> interactor,
      Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<SymbolCategoryEntity, SymbolCategoryModel>> categoryMapper,
      Provider<Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>> watchlistSymbolMapper,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<Mapper<WatchlistSymbolModel, SymbolTradingModel>> watchlistToTradingSymbolMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<ClientManager> clientManager) {
    this.interactor = interactor;
    this.tradingInteractor = tradingInteractor;
    this.categoryMapper = categoryMapper;
    this.watchlistSymbolMapper = watchlistSymbolMapper;
    this.quoteModelMapper = quoteModelMapper;
    this.watchlistToTradingSymbolMapper = watchlistToTradingSymbolMapper;
    this.analyticsManager = analyticsManager;
    this.clientManager = clientManager;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    // Each create call asks every provider for a value once and ignores the saved-state handle. To
    // add a dependency, change the field, the constructor and this argument list together, keeping
    // the view model's parameter order.
    return new WatchlistViewModel(interactor.get(), tradingInteractor.get(), categoryMapper.get(),
        watchlistSymbolMapper.get(), quoteModelMapper.get(), watchlistToTradingSymbolMapper.get(),
        analyticsManager.get(), clientManager.get());
  }
}
