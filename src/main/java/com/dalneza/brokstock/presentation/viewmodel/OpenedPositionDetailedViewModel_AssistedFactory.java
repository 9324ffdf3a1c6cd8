/*
 * Creates an OpenedPositionDetailedViewModel for the androidx Hilt view-model machinery, passing
 * an analytics manager, a portfolio interactor, two entity-to-model mappers (PositionPL and symbol
 * info) and a trading interactor. The constructor stores the providers, and they are resolved only
 * inside create, once for each view model built, so the factory itself triggers no dependency
 * construction.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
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

public final class OpenedPositionDetailedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<PortfolioInteractor> portfolioInteractor;

  /**
   * Maps PositionPLEntity values to PositionPLModel.
   */
  public final Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper;

  /**
   * Maps SymbolInfoEntity values to SymbolInfoModel; it is kept separate from the PositionPL
   * mapper because the view model takes both.
   */
  public final Provider<Mapper<SymbolInfoEntity, SymbolInfoModel>> symbolInfoModelMapper;

  public final Provider<TradingInteractor> tradingInteractor;

  public OpenedPositionDetailedViewModel_AssistedFactory(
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
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The order matches the view model's constructor, with the two mappers between the portfolio
    // and trading interactors; the saved-state handle is unused.
    return new OpenedPositionDetailedViewModel(analyticsManager.get(), portfolioInteractor.get(), positionPLModelMapper.get(), symbolInfoModelMapper.get(), tradingInteractor.get());
  }
}
