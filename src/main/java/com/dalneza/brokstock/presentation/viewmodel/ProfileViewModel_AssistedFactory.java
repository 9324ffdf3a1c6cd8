/*
 * Builds a ProfileViewModel on request from four injected providers: the profile interactor, a
 * mapper from customer info entities to models, a mapper from event entities to models, and the
 * client manager. The constructor only stores the providers and resolves nothing. Each call to
 * create asks every provider again, so whether two view models share a dependency depends on how
 * that dependency is bound.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.CustomerInfoEntity;
import com.dalneza.brokstock.domain.entity.EventEntity;
import com.dalneza.brokstock.domain.interactor.ProfileInteractor;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.CustomerInfoModel;
import com.dalneza.brokstock.presentation.model.EventModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ProfileInteractor> interactor;

  public final Provider<Mapper<CustomerInfoEntity, CustomerInfoModel>> customerInfoMapper;

  public final Provider<Mapper<EventEntity, EventModel>> eventModelMapper;

  public final Provider<ClientManager> clientManager;

  public ProfileViewModel_AssistedFactory(Provider<ProfileInteractor> interactor,
      Provider<Mapper<CustomerInfoEntity, CustomerInfoModel>> customerInfoMapper,
      Provider<Mapper<EventEntity, EventModel>> eventModelMapper,
      Provider<ClientManager> clientManager) {
    this.interactor = interactor;
    this.customerInfoMapper = customerInfoMapper;
    this.eventModelMapper = eventModelMapper;
    this.clientManager = clientManager;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // Arguments follow the ProfileViewModel constructor's order, and the dependencies are resolved
    // here rather than when the factory is built.
    return new ProfileViewModel(interactor.get(), customerInfoMapper.get(), eventModelMapper.get(), clientManager.get());
  }
}
