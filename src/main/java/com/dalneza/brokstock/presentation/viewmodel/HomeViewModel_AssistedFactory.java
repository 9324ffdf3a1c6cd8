/*
 * Creates HomeViewModel instances from a home interactor, an analytics manager and three mappers.
 * All three mappers take an EventEntity but yield different results: a general EventModel, a
 * PromoBonusStockEvent and an OrderStateChangedEventModel. The constructor captures the providers,
 * and create resolves them.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.EventEntity;
import com.dalneza.brokstock.domain.interactor.HomeInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.mapper.PromoBonusStockEvent;
import com.dalneza.brokstock.presentation.model.EventModel;
import com.dalneza.brokstock.presentation.model.OrderStateChangedEventModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<HomeInteractor> interactor;

  public final Provider<Mapper<EventEntity, EventModel>> eventModelMapper;

  /**
   * Its target type, PromoBonusStockEvent, is imported from the mapper package, not from the model
   * package where the other targets live.
   */
  public final Provider<Mapper<EventEntity, PromoBonusStockEvent>> promoBonusStockEventMapper;

  public final Provider<Mapper<EventEntity, OrderStateChangedEventModel>> orderStateChangedEventMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public HomeViewModel_AssistedFactory(Provider<HomeInteractor> interactor,
      Provider<Mapper<EventEntity, EventModel>> eventModelMapper,
      Provider<Mapper<EventEntity, PromoBonusStockEvent>> promoBonusStockEventMapper,
      Provider<Mapper<EventEntity, OrderStateChangedEventModel>> orderStateChangedEventMapper,
      Provider<AnalyticsManager> analyticsManager) {
    this.interactor = interactor;
    this.eventModelMapper = eventModelMapper;
    this.promoBonusStockEventMapper = promoBonusStockEventMapper;
    this.orderStateChangedEventMapper = orderStateChangedEventMapper;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The three event mappers are passed in the order they are declared here, between the
    // interactor and the analytics manager. The saved state handle is unused.
    return new HomeViewModel(interactor.get(), eventModelMapper.get(), promoBonusStockEventMapper.get(), orderStateChangedEventMapper.get(), analyticsManager.get());
  }
}
