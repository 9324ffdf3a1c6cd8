/*
 * Creates BasePortfolioDetailedEntityViewModel instances from five stored providers. They supply a
 * portfolio interactor, mappers from PositionPLEntity to PositionPLModel and from SymbolInfoEntity
 * to SymbolInfoModel, an analytics manager and a trading interactor. The constructor only stores
 * them. Each create call fetches one value from each provider and passes them in a fixed order,
 * leaving the SavedStateHandle unused.
 */
package com.dalneza.brokstock.presentation.base;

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

public final class BasePortfolioDetailedEntityViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PortfolioInteractor> portfolioInteractor;

  /**
   * The two mapper providers have distinct parameterized types, so swapping them in the
   * constructor call fails to compile rather than miswiring silently.
   */
  public final Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper;

  public final Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<TradingInteractor> tradingInteractor;

  public BasePortfolioDetailedEntityViewModel_AssistedFactory(
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper,
      Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper,
      Provider<AnalyticsManager> analyticsManager,
      Provider<TradingInteractor> tradingInteractor) {
    this.portfolioInteractor = portfolioInteractor;
    this.positionPLModelMapper = positionPLModelMapper;
    this.symbolInfoModelMapper = symbolInfoModelMapper;
    this.analyticsManager = analyticsManager;
    this.tradingInteractor = tradingInteractor;
  }

  @Override
  public ViewModel create(SavedStateHandle saveStateHandle) {
    // Order follows the view model constructor, which takes analyticsManager fourth and
    // tradingInteractor last.
    return new BasePortfolioDetailedEntityViewModel(portfolioInteractor.get(), positionPLModelMapper.get(), symbolInfoModelMapper.get(), analyticsManager.get(), tradingInteractor.get());
  }
}
