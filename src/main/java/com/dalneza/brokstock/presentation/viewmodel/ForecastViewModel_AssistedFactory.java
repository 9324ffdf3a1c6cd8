/*
 * Produces ForecastViewModel instances wired with a forecast mapper, a trading interactor, an
 * analytics manager, a resource helper and a client repository. The constructor captures all five
 * providers once, and create queries each of them. Every new view model therefore gets whatever
 * instances the bindings yield at that moment.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.SymbolForecastEntity;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.domain.repository.ClientRepo;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.ForecastDataModel;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class ForecastViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<Mapper<SymbolForecastEntity, ForecastDataModel>> forecastMapper;

  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<ResourceHelper> resourceHelper;

  public final Provider<ClientRepo> clientRepo;

  public ForecastViewModel_AssistedFactory(
      Provider<Mapper<SymbolForecastEntity, ForecastDataModel>> forecastMapper,
      Provider<TradingInteractor> tradingInteractor, Provider<AnalyticsManager> analyticsManager,
      Provider<ResourceHelper> resourceHelper, Provider<ClientRepo> clientRepo) {
    this.forecastMapper = forecastMapper;
    this.tradingInteractor = tradingInteractor;
    this.analyticsManager = analyticsManager;
    this.resourceHelper = resourceHelper;
    this.clientRepo = clientRepo;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The arguments are passed in the view model constructor's order: mapper first, then
    // interactor, analytics, resources and repository. The SavedStateHandle goes unused.
    return new ForecastViewModel(forecastMapper.get(), tradingInteractor.get(), analyticsManager.get(), resourceHelper.get(), clientRepo.get());
  }
}
