/*
 * Supplies PortfolioAnalysisViewModel instances to callers of ViewModelAssistedFactory. It holds
 * providers for the account and trading interactors, the analytics and client managers, and a
 * StructureEntity-to-StructureModel mapper. All five are resolved only when create is invoked, so
 * each new view model gets freshly requested dependencies.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.portfolio.structure.StructureEntity;
import com.dalneza.brokstock.domain.interactor.AccountInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.StructureModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class PortfolioAnalysisViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AccountInteractor> accountInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<ClientManager> clientManager;

  public final Provider<TradingInteractor> tradingInteractor;

  /**
   * Although it is named for portfolio analysis, this is typed as a general Mapper from
   * StructureEntity to StructureModel.
   */
  public final Provider<Mapper<StructureEntity, StructureModel>> portfolioAnalysisMapper;

  public PortfolioAnalysisViewModel_AssistedFactory(
      Provider<AccountInteractor> accountInteractor, Provider<AnalyticsManager> analyticsManager,
      Provider<ClientManager> clientManager, Provider<TradingInteractor> tradingInteractor,
      Provider<Mapper<StructureEntity, StructureModel>> portfolioAnalysisMapper) {
    this.accountInteractor = accountInteractor;
    this.analyticsManager = analyticsManager;
    this.clientManager = clientManager;
    this.tradingInteractor = tradingInteractor;
    this.portfolioAnalysisMapper = portfolioAnalysisMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each creation makes five get calls, passed in field order to match the
    // PortfolioAnalysisViewModel constructor. The SavedStateHandle plays no part.
    return new PortfolioAnalysisViewModel(accountInteractor.get(), analyticsManager.get(), clientManager.get(), tradingInteractor.get(), portfolioAnalysisMapper.get());
  }
}
