/*
 * Builds TabSymbolEventsViewModel from three providers: the trading interactor, a symbol-event
 * entity-to-model mapper and the analytics manager. The constructor stores them, and create
 * resolves them per ViewModel. The SavedStateHandle is not forwarded.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.SymbolEventEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.SymbolEventModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class TabSymbolEventsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  /**
   * Maps one SymbolEventEntity to one SymbolEventModel. Any list handling is left to the
   * ViewModel.
   */
  public final Provider<Mapper<SymbolEventEntity, SymbolEventModel>> symbolEventMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public TabSymbolEventsViewModel_AssistedFactory(
      Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<SymbolEventEntity, SymbolEventModel>> symbolEventMapper,
      Provider<AnalyticsManager> analyticsManager) {
    this.tradingInteractor = tradingInteractor;
    this.symbolEventMapper = symbolEventMapper;
    this.analyticsManager = analyticsManager;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // get() runs for each provider on every call. The positional order interactor, mapper,
    // analytics must match the ViewModel constructor.
    return new TabSymbolEventsViewModel(tradingInteractor.get(), symbolEventMapper.get(), analyticsManager.get());
  }
}
