/*
 * Builds BaseCustomerAccountsViewModel instances from five injected providers. The constructor
 * only stores the providers. Each create call pulls one value from every provider and passes them
 * positionally to the view model constructor. The SavedStateHandle argument is ignored.
 */
package com.dalneza.brokstock.presentation.base;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.interactor.AccountInteractor;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper;

import javax.inject.Provider;

public final class BaseCustomerAccountsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  /**
   * Providers are kept rather than resolved values, so each create call obtains its dependencies
   * at that moment, not when the factory is built.
   */
  public final Provider<ClientInteractor> clientInteractor;

  public final Provider<ClientManager> clientManager;

  public final Provider<AccountsListWithMetadataModelMapper> accountsListMapper;

  public final Provider<AccountInteractor> accountInteractor;

  public final Provider<AnalyticsManager> analyticsManager;

  public BaseCustomerAccountsViewModel_AssistedFactory(
      Provider<ClientInteractor> clientInteractor, Provider<ClientManager> clientManager,
      Provider<AccountsListWithMetadataModelMapper> accountsListMapper,
      Provider<AccountInteractor> accountInteractor,
      Provider<AnalyticsManager> analyticsManager) {
    this.clientInteractor = clientInteractor;
    this.clientManager = clientManager;
    this.accountsListMapper = accountsListMapper;
    this.accountInteractor = accountInteractor;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle saveStateHandle) {
    // Argument order must match the BaseCustomerAccountsViewModel constructor, and saveStateHandle
    // is not passed on.
    return new BaseCustomerAccountsViewModel(clientInteractor.get(), clientManager.get(), accountsListMapper.get(), accountInteractor.get(), analyticsManager.get());
  }
}
