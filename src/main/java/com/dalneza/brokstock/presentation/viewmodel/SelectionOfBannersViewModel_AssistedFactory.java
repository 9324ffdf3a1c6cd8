/*
 * Produces a SelectionOfBannersViewModel from a watchlist interactor, two mappers, the analytics
 * manager and the client manager. One mapper turns collection list entities into collection list
 * models. The other turns a single collection item model into a symbol trading model, a step from
 * one presentation model to another. All five are held as providers and resolved again on each
 * create call.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionListEntity;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.CollectionItemModel;
import com.dalneza.brokstock.presentation.model.CollectionListModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class SelectionOfBannersViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WatchlistInteractor> interactor;

  public final Provider<Mapper<CollectionListEntity, CollectionListModel>> collectionListModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<ClientManager> clientManager;

  /**
   * Maps one CollectionItemModel to a SymbolTradingModel. Both sides are presentation models,
   * unlike the entity mapper above.
   */
  public final Provider<Mapper<CollectionItemModel, SymbolTradingModel>> collectionItemModelToSymbolTradingModelMapper;

  public SelectionOfBannersViewModel_AssistedFactory(Provider<WatchlistInteractor> interactor,
      Provider<Mapper<CollectionListEntity, CollectionListModel>> collectionListModelMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<ClientManager> clientManager,
      Provider<Mapper<CollectionItemModel, SymbolTradingModel>> collectionItemModelToSymbolTradingModelMapper) {
    this.interactor = interactor;
    this.collectionListModelMapper = collectionListModelMapper;
    this.analyticsManager = analyticsManager;
    this.clientManager = clientManager;
    this.collectionItemModelToSymbolTradingModelMapper = collectionItemModelToSymbolTradingModelMapper;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // Order is interactor, list mapper, analytics manager, client manager, item mapper. The two
    // mappers differ only in type arguments, and the compiler still checks these against the
    // constructor.
    return new SelectionOfBannersViewModel(interactor.get(), collectionListModelMapper.get(), analyticsManager.get(), clientManager.get(), collectionItemModelToSymbolTradingModelMapper.get());
  }
}
