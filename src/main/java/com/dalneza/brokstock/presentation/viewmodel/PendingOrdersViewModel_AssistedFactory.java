/*
 * Builds PendingOrdersViewModel instances from six injected providers. The constructor only stores
 * them, and create resolves each one and passes the results on. The view model receives a
 * TradingInteractor, a SymbolInfoModelMapper, a ResourceHelper, an AnalyticsManager, a
 * PortfolioInteractor, and a mapper from PendingOrderModelsMapper.InputWrapper values to
 * PendingOrderModel objects.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.mapper.PendingOrderModelsMapper;
import com.dalneza.brokstock.presentation.mapper.SymbolInfoModelMapper;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class PendingOrdersViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<TradingInteractor> tradingInteractor;

  /**
   * This field is typed as the concrete SymbolInfoModelMapper class, unlike orderMapper, which is
   * held through the generic Mapper interface.
   */
  public final Provider<SymbolInfoModelMapper> symbolInfoModelMapper;

  public final Provider<ResourceHelper> helper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<PortfolioInteractor> portfolioInteractor;

  /**
   * Its input is the nested InputWrapper type of PendingOrderModelsMapper rather than an entity
   * class, and each input yields one PendingOrderModel.
   */
  public final Provider<Mapper<PendingOrderModelsMapper.InputWrapper, PendingOrderModel>> orderMapper;

  public PendingOrdersViewModel_AssistedFactory(Provider<TradingInteractor> tradingInteractor,
      Provider<SymbolInfoModelMapper> symbolInfoModelMapper,
      Provider<ResourceHelper> helper, Provider<AnalyticsManager> analyticsManager,
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<Mapper<PendingOrderModelsMapper.InputWrapper, PendingOrderModel>> orderMapper) {
    this.tradingInteractor = tradingInteractor;
    this.symbolInfoModelMapper = symbolInfoModelMapper;
    this.helper = helper;
    this.analyticsManager = analyticsManager;
    this.portfolioInteractor = portfolioInteractor;
    this.orderMapper = orderMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Argument order mirrors the PendingOrdersViewModel constructor parameters. The handle is
    // unused, and every provider is queried again on each call.
    return new PendingOrdersViewModel(tradingInteractor.get(), symbolInfoModelMapper.get(), helper.get(), analyticsManager.get(), portfolioInteractor.get(), orderMapper.get());
  }
}
