/*
 * Creates a SlTpSelectViewModel whose sole dependency is the client manager, held as a provider
 * until create runs.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.presentation.ClientManager;

import javax.inject.Provider;

public final class SlTpSelectViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ClientManager> clientManager;

  public SlTpSelectViewModel_AssistedFactory(Provider<ClientManager> clientManager) {
    this.clientManager = clientManager;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The client manager provider is queried on each call, so the factory holds no instance
    // between calls.
    return new SlTpSelectViewModel(clientManager.get());
  }
}
