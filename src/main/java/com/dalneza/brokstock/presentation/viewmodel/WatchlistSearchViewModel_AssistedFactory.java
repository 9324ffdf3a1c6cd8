/*
 * Creates WatchlistSearchViewModel from providers for a watchlist interactor, a search-item
 * mapper, a watchlist-symbol mapper and the analytics and client managers. The constructor stores
 * the providers without resolving them. Create resolves each in turn and hands the results to the
 * view model in constructor order.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.SymbolSearchItemEntity;
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity;
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.SymbolSearchItemModel;
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class WatchlistSearchViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<WatchlistInteractor> interactor;

  /**
   * Converts symbol search item entities to models. It is separate from watchlistSymbolMapper,
   * which works on WatchlistSymbolEntity instead.
   */
  public final Provider<Mapper<SymbolSearchItemEntity, SymbolSearchItemModel>> itemMapper;

  public final Provider<Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>> watchlistSymbolMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<ClientManager> clientManager;

  public WatchlistSearchViewModel_AssistedFactory(Provider<WatchlistInteractor> interactor,
      Provider<Mapper<SymbolSearchItemEntity, SymbolSearchItemModel>> itemMapper,
      Provider<Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>> watchlistSymbolMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<ClientManager> clientManager) {
    this.interactor = interactor;
    this.itemMapper = itemMapper;
    this.watchlistSymbolMapper = watchlistSymbolMapper;
    this.analyticsManager = analyticsManager;
    this.clientManager = clientManager;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public ViewModel create(@NonNull SavedStateHandle input) {
    // The SavedStateHandle is not forwarded, so the view model gets no saved state from this
    // factory. The argument order must match its constructor.
    return new WatchlistSearchViewModel(interactor.get(), itemMapper.get(),
        watchlistSymbolMapper.get(), analyticsManager.get(), clientManager.get());
  }
}
