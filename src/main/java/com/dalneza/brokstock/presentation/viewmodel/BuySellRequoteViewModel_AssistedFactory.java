/*
 * Supplies a BuySellRequoteViewModel with a client manager. The manager is fetched from its
 * provider on each create call, not when the factory is built.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

public final class BuySellRequoteViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public BuySellRequoteViewModel_AssistedFactory(Provider<ClientManager> clientManager) {
    this.clientManager = clientManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is not forwarded to the view model.
    return new BuySellRequoteViewModel(clientManager.get());
  }
}
