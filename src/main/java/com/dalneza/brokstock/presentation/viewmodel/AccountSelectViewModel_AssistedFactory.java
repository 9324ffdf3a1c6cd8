/*
 * Assembles AccountSelectViewModel for Hilt from six providers: client manager, client interactor,
 * the accounts-list-with-metadata mapper, account interactor, analytics manager and account-create
 * API. The constructor only stores them. Create resolves each one with get at the moment Hilt asks
 * for a view model and discards the saved-state handle.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.AccountInteractor;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper;
import com.dalneza.brokstock.utility.view.AccountCreateApi;

import javax.inject.Provider;

public final class AccountSelectViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public final Provider<ClientInteractor> clientInteractor;

  public final Provider<AccountsListWithMetadataModelMapper> accountsListMapper;

  public final Provider<AccountInteractor> accountInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<AccountCreateApi> accountCreateApi;

  /**
   * The parameter order here matches both the field list and the arguments in create; keep all
   * three in step when adding or removing a dependency, so the client and account interactors
   * don't get mixed up.
   */
  public AccountSelectViewModel_AssistedFactory(Provider<ClientManager> clientManager,
      Provider<ClientInteractor> clientInteractor,
      Provider<AccountsListWithMetadataModelMapper> accountsListMapper,
      Provider<AccountInteractor> accountInteractor, Provider<AnalyticsManager> analyticsManager,
      Provider<AccountCreateApi> accountCreateApi) {
    this.clientManager = clientManager;
    this.clientInteractor = clientInteractor;
    this.accountsListMapper = accountsListMapper;
    this.accountInteractor = accountInteractor;
    this.analyticsManager = analyticsManager;
    this.accountCreateApi = accountCreateApi;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // Six get calls, one per provider, passed positionally in the same order as the fields.
    return new AccountSelectViewModel(clientManager.get(), clientInteractor.get(), accountsListMapper.get(), accountInteractor.get(), analyticsManager.get(), accountCreateApi.get());
  }
}
