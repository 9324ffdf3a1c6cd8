/*
 * Builds a PaymentsSharedViewModel on request, taking its single dependency, a ClientManager, from
 * an injected Provider only when create is called.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

public final class PaymentsSharedViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public PaymentsSharedViewModel_AssistedFactory(Provider<ClientManager> clientManager) {
    this.clientManager = clientManager;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is not passed on, and each call asks the provider again instead of
    // reusing an instance held here.
    return new PaymentsSharedViewModel(clientManager.get());
  }
}
