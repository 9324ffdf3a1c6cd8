/*
 * Supplies a CollectionWatchListViewModel to the androidx.hilt ViewModel machinery. The
 * constructor only stores nine javax.inject providers. create calls get() on each provider and
 * passes the results by position to the view model's constructor. Dependencies are therefore
 * looked up when a view model is requested, not when this factory is built.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.CollectionItemEntity;
import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.CollectionItemModel;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

/**
 * The suppressed warnings cover unchecked and raw-type usage and references to Kotlin internal
 * declarations. Removing them changes only compiler diagnostics, not behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CollectionWatchListViewModel_AssistedFactory implements ViewModelAssistedFactory {
  // The fields are public and final, so each is set once in the constructor. Other code can read a
  // provider but not replace it.
  public final Provider<WatchlistInteractor> interactor;

  public final Provider<Mapper<CollectionItemEntity, CollectionItemModel>> collectionItemMapper;

  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  public final Provider<Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>> watchListSymbolMapper;

  // Maps CollectionItemModel to WatchlistSymbolModel. This differs from collectionItemMapper
  // above, which maps the entity to CollectionItemModel.
  public final Provider<Mapper<CollectionItemModel, WatchlistSymbolModel>> itemMapper;

  public final Provider<Mapper<WatchlistSymbolModel, SymbolTradingModel>> watchlistToTradingSymbolMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<ClientManager> clientManager;

  // Only stores the providers and never calls get(), so a provider that fails surfaces only when
  // create runs.
  public CollectionWatchListViewModel_AssistedFactory(Provider<WatchlistInteractor> interactor,
      Provider<Mapper<CollectionItemEntity, CollectionItemModel>> collectionItemMapper,
      Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>> watchListSymbolMapper,
      Provider<Mapper<CollectionItemModel, WatchlistSymbolModel>> itemMapper,
      Provider<Mapper<WatchlistSymbolModel, SymbolTradingModel>> watchlistToTradingSymbolMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<ClientManager> clientManager) {
    this.interactor = interactor;
    this.collectionItemMapper = collectionItemMapper;
    this.tradingInteractor = tradingInteractor;
    this.quoteModelMapper = quoteModelMapper;
    this.watchListSymbolMapper = watchListSymbolMapper;
    this.itemMapper = itemMapper;
    this.watchlistToTradingSymbolMapper = watchlistToTradingSymbolMapper;
    this.analyticsManager = analyticsManager;
    this.clientManager = clientManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Java evaluates arguments left to right, so get() is called in field order. Each position
    // must match CollectionWatchListViewModel's constructor parameters one for one, so a reordered
    // or added parameter means updating this call and the constructor above together.
    return new CollectionWatchListViewModel(interactor.get(), collectionItemMapper.get(), tradingInteractor.get(), quoteModelMapper.get(), watchListSymbolMapper.get(), itemMapper.get(), watchlistToTradingSymbolMapper.get(), analyticsManager.get(), clientManager.get());
  }
}
