/*
 * Creates TabSymbolViewModel from five injected providers: trading and watchlist interactors, a
 * watchlist-symbol mapper, a quote mapper and an analytics manager. The constructor only stores
 * the providers. Nothing is resolved until create is called, which asks each provider once per
 * call and passes the results in order.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class TabSymbolViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<WatchlistInteractor> watchlistInteractor;

  /**
   * This and quoteModelMapper are both Mapper providers, and their generic type pairs decide which
   * binding the injector supplies to each.
   */
  public final Provider<Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>> watchListSymbolMapper;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public TabSymbolViewModel_AssistedFactory(Provider<TradingInteractor> tradingInteractor,
      Provider<WatchlistInteractor> watchlistInteractor,
      Provider<Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>> watchListSymbolMapper,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<AnalyticsManager> analyticsManager) {
    this.tradingInteractor = tradingInteractor;
    this.watchlistInteractor = watchlistInteractor;
    this.watchListSymbolMapper = watchListSymbolMapper;
    this.quoteModelMapper = quoteModelMapper;
    this.analyticsManager = analyticsManager;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    // The saved-state handle is ignored. The five arguments follow the view model constructor's
    // parameter order, so adding or reordering a dependency means changing the field, the
    // constructor and this call together.
    return new TabSymbolViewModel(tradingInteractor.get(), watchlistInteractor.get(),
        watchListSymbolMapper.get(), quoteModelMapper.get(), analyticsManager.get());
  }
}
