/*
 * Builds AccountHeaderViewModel from a client manager and an analytics manager. Both are held as
 * providers and resolved only inside create, and the SavedStateHandle that Hilt supplies is not
 * passed on.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

public final class AccountHeaderViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public final Provider<AnalyticsManager> analyticsManager;

  public AccountHeaderViewModel_AssistedFactory(Provider<ClientManager> clientManager,
      Provider<AnalyticsManager> analyticsManager) {
    this.clientManager = clientManager;
    this.analyticsManager = analyticsManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The client manager is passed first and the analytics manager second, the same order in which
    // this factory's constructor receives them.
    return new AccountHeaderViewModel(clientManager.get(), analyticsManager.get());
  }
}
