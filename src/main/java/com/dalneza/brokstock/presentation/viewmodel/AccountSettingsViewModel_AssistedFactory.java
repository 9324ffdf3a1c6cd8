/*
 * Creates AccountSettingsViewModel for Hilt. It keeps providers for the account interactor, client
 * manager, analytics manager and the settings entity-to-model mapper, and resolves all four in
 * create. The dependencies are therefore fetched per view model rather than when the factory is
 * built, and the SavedStateHandle is ignored.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.AccountSettingsEntity;
import com.dalneza.brokstock.domain.interactor.AccountInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.AccountSettingsModel;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class AccountSettingsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AccountInteractor> accountInteractor;

  public final Provider<ClientManager> clientManager;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<Mapper<AccountSettingsEntity, AccountSettingsModel>> accountSettingsMapper;

  public AccountSettingsViewModel_AssistedFactory(Provider<AccountInteractor> accountInteractor,
      Provider<ClientManager> clientManager, Provider<AnalyticsManager> analyticsManager,
      Provider<Mapper<AccountSettingsEntity, AccountSettingsModel>> accountSettingsMapper) {
    this.accountInteractor = accountInteractor;
    this.clientManager = clientManager;
    this.analyticsManager = analyticsManager;
    this.accountSettingsMapper = accountSettingsMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments go in this order: account interactor, client manager, analytics manager, settings
    // mapper, the same as the parameters of this factory's constructor.
    return new AccountSettingsViewModel(accountInteractor.get(), clientManager.get(), analyticsManager.get(), accountSettingsMapper.get());
  }
}
