/*
 * Creates PendingOrderDetailedViewModel instances for ViewModelAssistedFactory callers. The
 * constructor stores five providers: an AnalyticsManager, a PortfolioInteractor, a
 * TradingInteractor, and mappers from PositionPLEntity to PositionPLModel and from
 * SymbolInfoEntity to SymbolInfoModel. These are resolved only inside create, once for each view
 * model built.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.PositionPLEntity;
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.PositionPLModel;
import com.dalneza.brokstock.presentation.model.SymbolInfoModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class PendingOrderDetailedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<PortfolioInteractor> portfolioInteractor;

  /**
   * The two mapper providers differ only in their generic type arguments. The compiler checks
   * these, so swapping the mappers in the call inside create would fail to compile instead of
   * miswiring.
   */
  public final Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper;

  public final Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper;

  public final Provider<TradingInteractor> tradingInteractor;

  public PendingOrderDetailedViewModel_AssistedFactory(
      Provider<AnalyticsManager> analyticsManager,
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper,
      Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper,
      Provider<TradingInteractor> tradingInteractor) {
    this.analyticsManager = analyticsManager;
    this.portfolioInteractor = portfolioInteractor;
    this.positionPLModelMapper = positionPLModelMapper;
    this.symbolInfoModelMapper = symbolInfoModelMapper;
    this.tradingInteractor = tradingInteractor;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments are passed in field declaration order, which has to match the
    // PendingOrderDetailedViewModel constructor's parameters. The SavedStateHandle is dropped.
    return new PendingOrderDetailedViewModel(analyticsManager.get(), portfolioInteractor.get(), positionPLModelMapper.get(), symbolInfoModelMapper.get(), tradingInteractor.get());
  }
}
