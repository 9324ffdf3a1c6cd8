/*
 * Creates an OpenedPositionCloseViewModel for the androidx Hilt view-model machinery from seven
 * dependencies: portfolio and trading interactors, a quote model mapper, analytics and client
 * managers, a remote config and a mapper from PositionPL entities to models. The constructor keeps
 * the providers unresolved; create calls each get once and passes the results in the exact order
 * the view model's constructor declares.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.PositionPLEntity;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.RemoteConfig;
import com.dalneza.brokstock.presentation.mapper.QuoteModelMapper;
import com.dalneza.brokstock.presentation.model.PositionPLModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class OpenedPositionCloseViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<PortfolioInteractor> portfolioInteractor;

  public final Provider<TradingInteractor> tradingInteractor;

  public final Provider<QuoteModelMapper> quoteModelMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<ClientManager> clientManager;

  public final Provider<RemoteConfig> remoteConfig;

  /**
   * Converts PositionPL entities into the model type the view model receives.
   */
  public final Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper;

  /**
   * Takes providers rather than instances, so building this factory creates none of the seven
   * dependencies.
   */
  public OpenedPositionCloseViewModel_AssistedFactory(
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<TradingInteractor> tradingInteractor, Provider<QuoteModelMapper> quoteModelMapper,
      Provider<AnalyticsManager> analyticsManager, Provider<ClientManager> clientManager,
      Provider<RemoteConfig> remoteConfig,
      Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper) {
    this.portfolioInteractor = portfolioInteractor;
    this.tradingInteractor = tradingInteractor;
    this.quoteModelMapper = quoteModelMapper;
    this.analyticsManager = analyticsManager;
    this.clientManager = clientManager;
    this.remoteConfig = remoteConfig;
    this.positionPLModelMapper = positionPLModelMapper;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle stateHandle) {
    // The saved-state handle is not forwarded.
    return new OpenedPositionCloseViewModel(portfolioInteractor.get(), tradingInteractor.get(), quoteModelMapper.get(), analyticsManager.get(), clientManager.get(), remoteConfig.get(), positionPLModelMapper.get());
  }
}
