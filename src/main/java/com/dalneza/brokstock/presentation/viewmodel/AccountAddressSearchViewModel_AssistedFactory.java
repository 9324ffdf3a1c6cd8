/*
 * Creates AccountAddressSearchViewModel for Hilt from three stored providers: the open-account
 * interactor, the address entity-to-model mapper and the analytics manager. None is resolved in
 * the constructor; create calls get on each once per view model and drops the saved-state handle.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.AddressEntity;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.model.AddressModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class AccountAddressSearchViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<OpenAccountInteractor> openAccountInteractor;

  public final Provider<Mapper<AddressEntity, AddressModel>> addressesMapper;

  public final Provider<AnalyticsManager> analyticsManager;

  public AccountAddressSearchViewModel_AssistedFactory(
      Provider<OpenAccountInteractor> openAccountInteractor,
      Provider<Mapper<AddressEntity, AddressModel>> addressesMapper,
      Provider<AnalyticsManager> analyticsManager) {
    this.openAccountInteractor = openAccountInteractor;
    this.addressesMapper = addressesMapper;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Each get runs here, on every create call, so this factory itself caches no dependency
    // instance between view models.
    return new AccountAddressSearchViewModel(openAccountInteractor.get(), addressesMapper.get(), analyticsManager.get());
  }
}
