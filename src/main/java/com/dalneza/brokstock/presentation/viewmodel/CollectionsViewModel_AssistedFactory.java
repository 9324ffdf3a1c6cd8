/*
 * Builds a CollectionsViewModel for androidx.hilt from fifteen javax.inject providers. These cover
 * interactors, entity-to-model mappers, managers, remote configuration and an account-creation
 * API. The constructor stores them, and create calls get() on each and passes the values by
 * position. Each create call asks every provider again, so whether two view models share an
 * instance depends on how those providers are scoped.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.CollectionItemEntity;
import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity;
import com.dalneza.brokstock.domain.entity.SymbolRecentlyViewedEntity;
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionEntity;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.PromoManager;
import com.dalneza.brokstock.presentation.RemoteConfig;
import com.dalneza.brokstock.presentation.model.CollectionItemModel;
import com.dalneza.brokstock.presentation.model.CollectionModel;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel;
import com.dalneza.brokstock.presentation.model.SymbolRecentlyViewedModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel;
import com.dalneza.brokstock.utility.Mapper;
import com.dalneza.brokstock.utility.view.AccountCreateApi;

import javax.inject.Provider;

/**
 * These suppressions only silence unchecked, raw-type and Kotlin-internal warnings for this class;
 * they have no runtime effect.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CollectionsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  // Provides the WatchlistInteractor, the first constructor argument. A separate TradingInteractor
  // and ClientInteractor are held further down.
  public final Provider<WatchlistInteractor> interactor;

  // The four mappers from here through collectionItemMapper convert domain entities (categories,
  // collections, recently viewed symbols, collection items) into presentation models.
  public final Provider<Mapper<SymbolCategoryEntity, SymbolCategoryModel>> categoryMapper;

  public final Provider<Mapper<CollectionEntity, CollectionModel>> collectionMapper;

  public final Provider<Mapper<SymbolRecentlyViewedEntity, SymbolRecentlyViewedModel>> symbolRecentlyViewedMapper;

  public final Provider<Mapper<CollectionItemEntity, CollectionItemModel>> collectionItemMapper;

  public final Provider<ClientManager> clientManager;

  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper;

  // Unlike the entity mappers above, this field and the next map between presentation models:
  // collection item to watchlist symbol, then watchlist symbol to trading symbol.
  public final Provider<Mapper<CollectionItemModel, WatchlistSymbolModel>> collectionItemToWatchlistSymbolModelMapper;

  public final Provider<Mapper<WatchlistSymbolModel, SymbolTradingModel>> watchlistToTradingSymbolMapper;

  // RemoteConfig, AnalyticsManager, PromoManager, AccountCreateApi and ClientInteractor are the
  // last five constructor arguments, in that order.
  public final Provider<RemoteConfig> remoteConfig;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<PromoManager> promoManager;

  public final Provider<AccountCreateApi> accountCreateApi;

  public final Provider<ClientInteractor> clientInteractor;

  // Takes its parameters in the same order as the fields and the view model's constructor, which
  // keeps the three lists aligned. Nothing is resolved here, only assigned.
  public CollectionsViewModel_AssistedFactory(Provider<WatchlistInteractor> interactor,
      Provider<Mapper<SymbolCategoryEntity, SymbolCategoryModel>> categoryMapper,
      Provider<Mapper<CollectionEntity, CollectionModel>> collectionMapper,
      Provider<Mapper<SymbolRecentlyViewedEntity, SymbolRecentlyViewedModel>> symbolRecentlyViewedMapper,
      Provider<Mapper<CollectionItemEntity, CollectionItemModel>> collectionItemMapper,
      Provider<ClientManager> clientManager, Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<QuoteEntity, QuoteModel>> quoteModelMapper,
      Provider<Mapper<CollectionItemModel, WatchlistSymbolModel>> collectionItemToWatchlistSymbolModelMapper,
      Provider<Mapper<WatchlistSymbolModel, SymbolTradingModel>> watchlistToTradingSymbolMapper,
      Provider<RemoteConfig> remoteConfig, Provider<AnalyticsManager> analyticsManager,
      Provider<PromoManager> promoManager, Provider<AccountCreateApi> accountCreateApi,
      Provider<ClientInteractor> clientInteractor) {
    this.interactor = interactor;
    this.categoryMapper = categoryMapper;
    this.collectionMapper = collectionMapper;
    this.symbolRecentlyViewedMapper = symbolRecentlyViewedMapper;
    this.collectionItemMapper = collectionItemMapper;
    this.clientManager = clientManager;
    this.tradingInteractor = tradingInteractor;
    this.quoteModelMapper = quoteModelMapper;
    this.collectionItemToWatchlistSymbolModelMapper = collectionItemToWatchlistSymbolModelMapper;
    this.watchlistToTradingSymbolMapper = watchlistToTradingSymbolMapper;
    this.remoteConfig = remoteConfig;
    this.analyticsManager = analyticsManager;
    this.promoManager = promoManager;
    this.accountCreateApi = accountCreateApi;
    this.clientInteractor = clientInteractor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Fifteen get() calls run left to right on every create. Their order must follow
    // CollectionsViewModel's constructor parameter list exactly, so adding a dependency means a
    // new field, a constructor parameter and an argument at the matching position.
    return new CollectionsViewModel(interactor.get(), categoryMapper.get(), collectionMapper.get(), symbolRecentlyViewedMapper.get(), collectionItemMapper.get(), clientManager.get(), tradingInteractor.get(), quoteModelMapper.get(), collectionItemToWatchlistSymbolModelMapper.get(), watchlistToTradingSymbolMapper.get(), remoteConfig.get(), analyticsManager.get(), promoManager.get(), accountCreateApi.get(), clientInteractor.get());
  }
}
