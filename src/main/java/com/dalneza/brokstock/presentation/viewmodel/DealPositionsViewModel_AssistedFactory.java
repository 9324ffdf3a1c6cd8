/*
 * Builds a DealPositionsViewModel when asked, taking a client manager, a portfolio interactor and
 * two mappers from injected providers and passing them to its constructor. The constructor only
 * stores the providers, and create is the only place they are read, so none of these dependencies
 * is resolved until a view model is actually requested.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity;
import com.dalneza.brokstock.domain.entity.PositionPLEntity;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.PositionPLModel;
import com.dalneza.brokstock.utility.Mapper;

import java.util.List;

import javax.inject.Provider;

public final class DealPositionsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public final Provider<PortfolioInteractor> portfolioInteractor;

  public final Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper;

  public final Provider<Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>> openPositionsModelMapper;

  public DealPositionsViewModel_AssistedFactory(Provider<ClientManager> clientManager,
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<Mapper<PositionPLEntity, PositionPLModel>> positionPLModelMapper,
      Provider<Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>> openPositionsModelMapper) {
    this.clientManager = clientManager;
    this.portfolioInteractor = portfolioInteractor;
    this.positionPLModelMapper = positionPLModelMapper;
    this.openPositionsModelMapper = openPositionsModelMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each call asks every provider for a value again, so two view models share a dependency only
    // if its binding hands out the same instance. The saved state handle is not passed on to the
    // view model.
    return new DealPositionsViewModel(clientManager.get(), portfolioInteractor.get(), positionPLModelMapper.get(), openPositionsModelMapper.get());
  }
}
