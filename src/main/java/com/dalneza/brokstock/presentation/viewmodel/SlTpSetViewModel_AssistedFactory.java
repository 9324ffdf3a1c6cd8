/*
 * Supplies SlTpSetViewModel instances to the Hilt ViewModel factory, which calls create whenever a
 * new instance is needed. The constructor only stores three providers. Each provider is resolved
 * inside create, so dependencies are fetched when the ViewModel is built, not when the factory is.
 * The SavedStateHandle passed to create is not used.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity;
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractor;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class SlTpSetViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<OpenTradingPositionInteractor> openPositionInteractor;

  public final Provider<Mapper<OpenTradingPositionEntity, OpenTradingPositionModel>> openTradingPositionModelMapper;

  public final Provider<ClientManager> clientManager;

  public SlTpSetViewModel_AssistedFactory(
      Provider<OpenTradingPositionInteractor> openPositionInteractor,
      Provider<Mapper<OpenTradingPositionEntity, OpenTradingPositionModel>> openTradingPositionModelMapper,
      Provider<ClientManager> clientManager) {
    this.openPositionInteractor = openPositionInteractor;
    this.openTradingPositionModelMapper = openTradingPositionModelMapper;
    this.clientManager = clientManager;
  }


  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments are positional and must follow the SlTpSetViewModel constructor order. Each get()
    // runs again on every create call, so a second ViewModel receives whatever the bindings yield
    // at that moment.
    return new SlTpSetViewModel(openPositionInteractor.get(), openTradingPositionModelMapper.get(), clientManager.get());
  }
}
